/*
 * Supplies device attributes merged with tracker attributes, plus an API key that is persisted and
 * kept in memory after the first read.
 */
package app.settings3

import android.os.Build
import app.codec2.decryptString
import app.events.core.Tracker
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder

object ConfigStore {
    private var key: String = ""
    
    /**
     * Built once on first use from brand, model and SDK level.
     */
    private val deviceInfoLazy = lazy {
        buildMap<String, String> {
            put(StringDecoder.decode(byteArrayOf(), 156), Build.BRAND)
            put(StringDecoder.decode(byteArrayOf(), 40), Build.MODEL)
            put(decryptString(byteArrayOf(), 51), Build.VERSION.SDK_INT.toString())
        }
    }

    private fun loadDeviceInfo(): Map<String, String> = deviceInfoLazy.value

    /**
     * Each read builds a new map. Tracker attributes go in after the device entries and replace
     * any with the same key. Any exception is printed and the partly filled map is returned.
     */
    val collectInfo: HashMap<String, String> 
        get() {
            val result = HashMap<String, String>()
            try {
                result.putAll(loadDeviceInfo())
                val info = Tracker.getInstance().attributes
                if (info.isNotEmpty()) {
                    result.putAll(info)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    var apiKey: String
        get() {
            // Storage is read only while the in-memory key is empty.
            if (key.isEmpty()) {
                key = CachedKeyValue.instance.getString(StringDecoder.decode(byteArrayOf(), 77), "")
            }
            return key
        }
        set(value) {
            // Storage is written only when the new value differs from the one held in memory.
            if (value != key) {
                key = value
                CachedKeyValue.instance.putString(decryptString(byteArrayOf(), 25), value)
            }
        }
}
