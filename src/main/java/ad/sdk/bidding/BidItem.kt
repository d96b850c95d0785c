/*
 * Holds one ad bid candidate: fields marked SerializedName come from JSON, and Transient fields
 * are filled or cached at runtime. Type, CPM as a BigDecimal, price in cents and title are each
 * worked out on first read and then kept, so setters that change their inputs do not refresh them,
 * except setCpmAndReset. Candidates sort in ascending order of sort. The companion offers one
 * shared empty instance and a mapper that sets the raw and render types from a key.
 */
package ad.sdk.bidding

import app.ads.request.config.slot.EventSink
import com.tk.pws.StringCipher as StringCodec
import app.json.serialization.annotations.SerializedName
import com.tk.pws.StringDecoder
import java.math.BigDecimal

/**
 * 广告候选项
 */
class BidItem : AdBidResult(), EventSink, Comparable<BidItem> {

    /**
     * Only ordering key for compareTo, so a lower value comes first in a sorted list.
     */
    @SerializedName("sort")
    private var sort = 0

    @SerializedName("platform_name")
    internal var platformName = ""

    @SerializedName("cpm")
    private var cpm = ""

    @SerializedName("rid_id")
    private var ridId = ""

    @SerializedName("rit_name")
    private var ritName = ""

    /**
     * The default comes from the string codec, not a literal; applyField may overwrite it, often
     * together with renderType.
     */
    @SerializedName("rid_type")
    internal var rawType = StringCodec.decryptString(byteArrayOf(), 179)

    @SerializedName("bidding_type")
    private var biddingType = ""

    @SerializedName("render_type")
    private var renderType = ""

    @SerializedName("skip_duration")
    private var skipDuration = 5

    @Transient
    internal var rank = 0

    /**
     * An empty value means not yet resolved; getType fills it.
     */
    @Transient
    internal var typeCache = ""

    @Transient
    private var clickUrl = ""

    @Transient
    private var impressionUrl = ""

    @Transient
    private var title = ""

    @Transient
    private var altName = ""

    @Transient
    private var cpmValue: BigDecimal? = null

    /**
     * -1 means not yet computed; a computed price is never below 0, so the marker cannot clash
     * with a real value.
     */
    @Transient
    private var priceCents = -1

    @Transient
    private var codeId = ""

    @Transient
    private var spaceId = ""

    // The names AdSpaceFactory reads the bid under: its slot id, its slot name, client bidding, and a time nothing sets yet.
    val name: String get() = ridId
    val label: String get() = ritName
    val enabled: Boolean get() = isBidding()
    @Transient
    var timestamp = 0L

    fun getSort() = sort

    fun setSort(v: Int) {
        sort = v
    }

    fun getRank() = rank

    fun setRank(v: Int) {
        rank = v
    }

    /**
     * Resolved once through resolveAdType; if that returns an empty string, the next call resolves
     * again.
     */
    fun getType(): String {
        if (typeCache.isEmpty()) {
            typeCache = resolveAdType(this)
        }
        return typeCache
    }

    fun getRawType() = rawType

    fun setRawType(v: String) {
        rawType = v
    }

    fun getBiddingType() = biddingType

    fun setBiddingType(v: String) {
        biddingType = v
    }

    /**
     * The enabled property reads this result.
     */
    fun isBidding(): Boolean = biddingType == StringDecoder.decode(byteArrayOf(), 114)

    fun isBiddingCpm(): Boolean = biddingType == StringCodec.decryptString(byteArrayOf(), 56)

    fun getRenderType() = renderType

    fun setRenderType(v: String) {
        renderType = v
    }

    fun getSkipDuration() = skipDuration

    fun setSkipDuration(v: Int) {
        skipDuration = v
    }

    fun getClickUrl() = clickUrl

    fun setClickUrl(v: String) {
        clickUrl = v
    }

    fun getImpressionUrl() = impressionUrl

    fun setImpressionUrl(v: String) {
        impressionUrl = v
    }

    fun setPlatformName(v: String) {
        platformName = v
    }

    fun getRidId() = ridId

    fun setRidId(v: String) {
        ridId = v
    }

    fun getRitName() = ritName

    fun setRitName(v: String) {
        ritName = v
    }

    fun getCpm() = cpm

    fun setCpm(v: String) {
        cpm = v
    }

    /**
     * Unlike setCpm, this clears both price caches, so the next cpmDecimal and getPriceCents read
     * the new text.
     */
    fun setCpmAndReset(v: String) {
        cpm = v
        cpmValue = null
        priceCents = -1
    }

    /**
     * An empty cpm falls back to a codec default. Non-numeric text makes the BigDecimal
     * constructor throw NumberFormatException, and nothing is cached then.
     */
    fun cpmDecimal(): BigDecimal = cpmValue ?: run {
        val s = cpm.ifEmpty { StringCodec.decryptString(byteArrayOf(), 161) }
        BigDecimal(s).also { cpmValue = it }
    }

    /**
     * Example: cpm "1.235" times 100 gives 123.5, toInt truncates it to 123, and negative results
     * are clamped to 0.
     */
    fun getPriceCents(): Int {
        if (priceCents == -1) {
            priceCents = cpmDecimal().multiply(BigDecimal(100)).toInt().coerceAtLeast(0)
        }
        return priceCents
    }

    fun setCodeId(v: String) {
        codeId = v
    }

    fun setSpaceId(v: String) {
        spaceId = v
    }

    fun getAltName() = altName

    fun setAltName(v: String) {
        altName = v
    }

    /**
     * An empty platformName is shown as a codec default instead.
     */
    fun displayPlatform(): String = if (platformName == "") StringDecoder.decode(byteArrayOf(), 169) else platformName

    /**
     * Keeps the first result, so later changes to altName or ridId do not change it; fallback
     * below works the same rule out again on every read.
     */
    fun resolveTitle(): String {
        if (title.isEmpty()) {
            title = if (altName.isEmpty()) ridId.toString() else altName
        }
        return title
    }

    /**
     * Equal sort values compare as 0, so a stable sort keeps such items in input order.
     */
    override fun compareTo(other: BidItem): Int {
        val a = this.sort
        val b = other.sort
        return if (a == b) 0 else if (a < b) -1 else 1
    }

    /**
     * Building this string caches the type and title as a side effect, through getType and
     * resolveTitle.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 2) + displayPlatform() +
                StringCodec.decryptString(byteArrayOf(), 92) + resolveTitle() +
                StringCodec.decryptString(byteArrayOf(), 16) + cpm +
                StringDecoder.decode(byteArrayOf(), 135) + getType() +
                StringDecoder.decode(byteArrayOf(), 255) + biddingType +
                StringDecoder.decode(byteArrayOf(), 68) + sort + "]"
    }

    /**
     * Accepts any map without reading it.
     */
    override fun applyConfig(map: Map<String, Any?>): Boolean = true

    override val fallback: String
        get() = if (altName.isEmpty()) ridId.toString() else altName

    override fun put(key: String, value: Any) { }

    companion object {
        /**
         * One object shared by every caller of emptyItem, so a setter called on it is seen by all
         * of them.
         */
        private val EMPTY = BidItem()

        @JvmStatic
        fun emptyItem(): BidItem = EMPTY

        /**
         * 根据类型标识设置实例的原始类型和渲染类型
         */
        fun applyField(k: String, instance: BidItem): BidItem {
            // Compares k against codec keys in order. Some branches set only rawType and leave
            // renderType as it was, and an unmatched k changes nothing. The same instance is
            // returned for chaining.
            when (k) {
                StringCodec.decryptString(byteArrayOf(), 76) -> {
                    instance.rawType = StringDecoder.decode(byteArrayOf(), 43)
                    instance.renderType = StringCodec.decryptString(byteArrayOf(), 172)
                }
                StringCodec.decryptString(byteArrayOf(), 157) -> {
                    instance.rawType = StringDecoder.decode(byteArrayOf(), 114)
                    instance.renderType = StringCodec.decryptString(byteArrayOf(), 0)
                }
                StringCodec.decryptString(byteArrayOf(), 32) -> {
                    instance.rawType = StringCodec.decryptString(byteArrayOf(), 243)
                    instance.renderType = StringCodec.decryptString(byteArrayOf(), 16)
                }
                StringCodec.decryptString(byteArrayOf(), 206) -> instance.rawType =
                    StringCodec.decryptString(byteArrayOf(), 12)
                StringDecoder.decode(byteArrayOf(), 180) -> {
                    instance.rawType = StringCodec.decryptString(byteArrayOf(), 231)
                    instance.renderType = StringCodec.decryptString(byteArrayOf(), 245)
                }
                StringDecoder.decode(byteArrayOf(), 199) -> instance.rawType =
                    StringCodec.decryptString(byteArrayOf(), 238)
            }
            return instance
        }

        /**
         * 解析广告类型
         */
        @JvmStatic
        fun resolveAdType(instance: BidItem): String {
            // getType stores the result, so this runs at most once per item unless it returns
            // empty.
            return AnalyticsHub.ClockSource.resolveAdType(instance)
        }
    }

}
