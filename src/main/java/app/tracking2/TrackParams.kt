package app.tracking2

/** Adds a parameter to an event's parameter map. */
object TrackParams {
    fun put(params: MutableMap<String, String>, key: String, value: String) {
        params[key] = value
    }
}
