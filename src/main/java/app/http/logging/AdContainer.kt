package app.http.logging

class AdContainer(val baseUrl: String, val tag: String) {

    private var cachedUrl: String = baseUrl
    private var cachedHash: Int = 0

    // Reuses the last joined URL while the given prefix keeps the same hash
    fun buildUrl(currentUrl: String): String {
        val hash = currentUrl.hashCode()
        if (hash == cachedHash) return cachedUrl

        return synchronized(this) {
            val updated = if (currentUrl.endsWith('/')) "$currentUrl$baseUrl" else "$currentUrl/$baseUrl"
            cachedUrl = updated
            cachedHash = hash
            updated
        }
    }
}
