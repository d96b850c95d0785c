package ad.sdk.bidding

/** Names of ad types as reports carry them, through [AnalyticsHub]'s rules. */
object AdTypeResolver {
    val instance: AdTypeResolver get() = this

    /** The type's name as reported: the type itself. */
    fun identity(type: String): String = type

    fun orDefault(type: String?): String = AnalyticsHub.orDefault(type)

    fun resolveAdType(item: BidItem?): String = AnalyticsHub.resolveAdType(item)
}
