package app.signing.delegate

/** A delegate registered in the value store that the start releases once the SDKs are up. */
interface ReleasableDelegate {
    fun release()
}
