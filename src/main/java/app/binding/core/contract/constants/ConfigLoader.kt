/*
 * Merges every ConfigProvider's map, found through ClassLoaderHelper, into one shared map on first
 * access and serves unchecked typed lookups from it.
 */
package app.binding.core.contract.constants

import app.codec2.decryptString
import app.context2.AppLogger
import app.provider.ClassLoaderHelper

object ConfigLoader {
    val config = HashMap<String, Any>()

    init{
        load()
    }
    fun load(){
        ClassLoaderHelper.listAll(ConfigProvider::class.java).forEach{
            val map = (it as ConfigProvider).getConfig()
            // Duplicate keys keep the last provider's value.
            config.putAll(map)
        }

        AppLogger.logWarning("${decryptString(byteArrayOf(),145)}$config")
    }

    fun <T> get(key: String): T? {
        return config[key]as T
    }

}
