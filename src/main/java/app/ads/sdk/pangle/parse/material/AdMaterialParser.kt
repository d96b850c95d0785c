package app.ads.sdk.pangle.parse.material

/** An ad's creative texts, as far as its SDK object exposes them. */
class AdMaterial(val title: String, val description: String, val appName: String, val iconUrl: String)

/** Reads an ad SDK object's title, description, app name and icon through its public getters. */
object AdMaterialParser {
    @JvmStatic
    fun parse(ad: Any): AdMaterial? {
        fun text(vararg getters: String): String = getters.firstNotNullOfOrNull { name ->
            runCatching { ad.javaClass.getMethod(name).invoke(ad) }.getOrNull()?.let { v ->
                v as? String ?: runCatching { v.javaClass.getMethod("getImageUrl").invoke(v) as? String }.getOrNull()
            }?.takeIf { it.isNotEmpty() }
        }.orEmpty()
        val material = AdMaterial(text("getTitle"), text("getDescription", "getDesc"), text("getAppName", "getSource"),
            text("getIconUrl", "getIcon"))
        return if (listOf(material.title, material.description, material.appName, material.iconUrl).all { it.isEmpty() }) null else material
    }
}
