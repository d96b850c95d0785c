package app.errors

interface SuspendAction {

    suspend fun run()
}
