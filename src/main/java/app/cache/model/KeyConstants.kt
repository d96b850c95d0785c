package app.cache.model

/** Sky condition codes of the weather API and the names shown for them. */
object KeyConstants {
    fun interface AliasResolver {
        fun resolve(code: String): String
    }

    private val names = mapOf(
        "CLEAR_DAY" to "晴", "CLEAR_NIGHT" to "晴",
        "PARTLY_CLOUDY_DAY" to "多云", "PARTLY_CLOUDY_NIGHT" to "多云", "CLOUDY" to "阴",
        "LIGHT_HAZE" to "轻度雾霾", "MODERATE_HAZE" to "中度雾霾", "HEAVY_HAZE" to "重度雾霾",
        "LIGHT_RAIN" to "小雨", "MODERATE_RAIN" to "中雨", "HEAVY_RAIN" to "大雨", "STORM_RAIN" to "暴雨",
        "FOG" to "雾", "LIGHT_SNOW" to "小雪", "MODERATE_SNOW" to "中雪", "HEAVY_SNOW" to "大雪",
        "STORM_SNOW" to "暴雪", "DUST" to "浮尘", "SAND" to "沙尘", "WIND" to "大风",
    )

    /** Unknown codes are shown as they came. */
    @JvmField
    val aliasResolver = AliasResolver { code -> names[code] ?: code }

    @JvmStatic
    fun lookup(code: String): String = aliasResolver.resolve(code)
}
