package app.font.common.params

/** Builds the parameter maps that tracking events carry. */
object EventParamsBuilder {
    fun newParams(): HashMap<String, Any?> = HashMap()

    fun put(params: HashMap<String, Any?>, key: String, value: Any?) {
        params[key] = value
    }
}
