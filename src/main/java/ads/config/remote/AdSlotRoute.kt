package ads.config.remote

/** An ad slot's route: slot id, channel, the path segments and the cached path, reported with its events. */
data class AdSlotRoute(val slotId: String, val channel: String, val paths: List<String>, val cachedPath: String) : java.io.Serializable {
    fun getPathAt(index: Int): String? = paths.getOrNull(index)

    fun toMap(): Map<String, Any?> =
        mapOf("slotId" to slotId, "channel" to channel, "paths" to paths.joinToString("/"), "cachedPath" to cachedPath)
}
