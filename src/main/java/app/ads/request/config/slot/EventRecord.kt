package app.ads.request.config.slot

import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import app.config4.ResultInfo
import ad.sdk.bidding.AdSlotInfo2
import ad.sdk.bidding.BidItem
import com.tk.pws.StringCipher as StringCodec
import com.tk.pws.StringDecoder

class EventRecord : EventSink {
    var timestamp: Long = 0
    var label: String
    val code: String
    val type: String
    val source: String

    var enabled: Boolean = false

    /** Whether the slot bids on the client (reports wins and losses to its SDK). */
    val isEnabled: Boolean get() = enabled

    fun isClientBidding(): Boolean = enabled

    var typeInfo: BidItem? = null
    var parent: AdSlotInfo2? = null
    var description: String = ""

    /** Falls back to [rawType] while empty. */
    var fallback: String = ""
        get() = if (field.isNullOrEmpty()) rawType else field
    var weight: Int = 100
    var aid: String = ""

    var value: String = ""

    /** Falls back to [rawType] while empty. */
    var subType: String = ""
        get() = if (field.isNullOrEmpty()) rawType else field

    /** Raw type of [typeInfo], or an empty string when there is none. */
    @Deprecated("type")
    val rawType: String
        get() {
            val info = typeInfo ?: return ""
            return info.rawType
        }

    constructor(source: String, label: String, code: String, type: String) {
        this.label = label
        this.code = code
        this.type = type
        this.source = source
    }

    /**
     * @param info  Supplies the source
     */
    constructor(info: ResultInfo, label: String, code: String, type: String) : this(info.message, label, code, type)

    /**
     * @return Copy of this object
     */
    fun copy(): EventRecord {
        val clone = EventRecord(source, label, code, type)
        clone.value = value
        clone.fallback = fallback
        clone.subType = subType
        clone.enabled = enabled
        clone.timestamp = timestamp
        clone.description = description
        clone.weight = weight

        if (extras.isNotEmpty()) {
            clone.extras.putAll(extras as SimpleArrayMap<String, Any>)
        }

        return clone
    }

    private val extras: ArrayMap<String, Any> = ArrayMap()

    /**
     * Adds an extra entry that [applyConfig] later copies into its map.
     *
     * @param key The key of the entry.
     * @param value The value of the entry.
     */
    override fun put(key: String, value: Any) {
        extras.put(key, value)
    }

    /**
     * Writes this object's fields and extra entries into [map].
     *
     * @return always true
     */
    override fun applyConfig(map: MutableMap<String, Any?>): Boolean {
        map.put(StringDecoder.decode(byteArrayOf(), 245), type);
        map.put(StringDecoder.decode(byteArrayOf(), 134), subType);
        map.put(StringDecoder.decode(byteArrayOf(), 46), fallback);
        map.put(StringCodec.decryptString(byteArrayOf(), 14), fallback)
        map.put(StringCodec.decryptString(byteArrayOf(), 211), type)
        map.put(StringCodec.decryptString(byteArrayOf(), 207), description);
        map.put(StringDecoder.decode(byteArrayOf(), 95), label);
        map.put(StringDecoder.decode(byteArrayOf(), 197), source);
        map.put(StringCodec.decryptString(byteArrayOf(), 139), this.aid);

        if (extras.isNotEmpty()) {
            map.putAll(extras);
        }

        return true;
    }

    override fun toString(): String {
        return "[$value${StringDecoder.decode(byteArrayOf(), 198)}$code]";
    }
}
