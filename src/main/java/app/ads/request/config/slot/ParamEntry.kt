/*
 * A key, value and type parameter that gathers optional extras through put. In applyConfig it
 * writes its three fields into a caller's map under keys decoded at runtime, then merges the
 * extras. Only extras added before applyConfig are copied.
 */
package app.ads.request.config.slot

import androidx.collection.ArrayMap
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

public class ParamEntry(key: String, value: String, type: String) : EventSink {
    public val key: String
    public val value: String
    public val type: String
    /**
     * Extras added through put; putting an existing key again replaces its earlier value.
     */
    private val extras: ArrayMap<String, Any>

    public override fun put(key: String, value: Any) {
        this.extras.put(key, value)
    }

    public override fun applyConfig(map: MutableMap<String, Any>): Boolean {
        // Map keys are stored encoded and decoded at runtime.
        map[StringCipher.decryptString(byteArrayOf(), 67)] = this.type
        map[StringDecoder.decode(byteArrayOf(), 90)] = this.key
        map[StringCipher.decryptString(byteArrayOf(), 119)] = this.value
        map[StringDecoder.decode(byteArrayOf(), 217)] = this.type
        map[StringCipher.decryptString(byteArrayOf(), 229)] = this.type
        // Extras are merged last, so an extra whose key matches a decoded field key overwrites
        // that field's entry.
        if (!this.extras.isEmpty()) {
            map.putAll(this.extras)
        }
        // Reports success every time; no path here returns false.
        return true
    }

    init {
        this.extras = ArrayMap<String, Any>()
        this.key = key
        this.value = value
        this.type = type
    }
}
