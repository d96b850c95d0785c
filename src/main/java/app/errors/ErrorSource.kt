package app.errors

/** Suspend work that a debounced action runs once its delay has passed. */
interface ErrorSource {
    suspend fun load()
}
