/*
 * Searches an object by reflection for four values (appId, appKey, channel, version) and builds an
 * AppInfo2 from them. The search looks at the object itself first. If that does not settle it, it
 * looks one level down, at the values of the object's fields. fromValues turns whatever was found
 * into the result and gives null when all four values are empty.
 */
package ad.config.probe

import app.model3.AppInfo2

/**
 * Looks through an ad SDK's ad object (two levels of its fields) for the advertised app's info: an object
 * with appId/appKey/channel/version fields. Returns null when the ad carries none.
 */
object AdConfigProbe {
    private val names = listOf("appId", "appKey", "channel", "version")

    @JvmStatic
    fun scanForConfig(data: Any): AppInfo2? = scan(data, 0)

    private fun scan(obj: Any, depth: Int): AppInfo2? {
        // A Map is read by key, and here one non-empty value is enough. For example,
        // mapOf("channel" to 7) yields channel "7" with the other three empty.
        if (obj is Map<*, *>) return fromValues { obj[it]?.toString() }
        val fields = generateSequence<Class<*>>(obj.javaClass) { it.superclass }
            .takeWhile { !it.name.startsWith("java.") && !it.name.startsWith("android.") }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .onEach { runCatching { it.isAccessible = true } }
            .toList()
        // The chain lists subclass fields first, and associateBy keeps the last field of each
        // name. So when two classes share a field name, the superclass's field wins.
        val byName = fields.associateBy { it.name }
        // At least two of the four names must be fields. If they are, the scan stops here, and it
        // returns null without recursing when all their values are empty.
        if (names.count { it in byName } >= 2) return fromValues { n -> byName[n]?.let { runCatching { it.get(obj) }.getOrNull() }?.toString() }
        if (depth >= 1) return null
        // Null values, strings, numbers and booleans are skipped. The first nested value that
        // yields a result wins, in field order.
        return fields.asSequence().mapNotNull { f -> runCatching { f.get(obj) }.getOrNull() }
            .filter { !it.javaClass.isPrimitive && it !is String && it !is Number && it !is Boolean }
            .firstNotNullOfOrNull { scan(it, depth + 1) }
    }

    private fun fromValues(value: (String) -> String?): AppInfo2? {
        val info = AppInfo2()
        info.appId = value("appId").orEmpty()
        info.appKey = value("appKey").orEmpty()
        info.channel = value("channel").orEmpty()
        info.version = value("version").orEmpty()
        return if (info.appId.isEmpty() && info.appKey.isEmpty() && info.channel.isEmpty() && info.version.isEmpty()) null else info
    }
}
