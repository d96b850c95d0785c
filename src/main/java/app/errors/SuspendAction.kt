package app.errors

interface SuspendAction : ErrorSource {

    suspend fun run()

    /** A suspend action handed to a debounced action runs when the action loads. */
    override suspend fun load() = run()
}
