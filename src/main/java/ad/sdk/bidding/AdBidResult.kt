/*
 * Holds a bidding response mapped from JSON by its serialized names, and derives Int lag values
 * and two flags that classify the result string against decoded constants.
 */
package ad.sdk.bidding

import ad.json.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 竞价结果数据，解析竞价接口返回的数据
 */
open class AdBidResult {
    @SerializedName("result")
    var result = ""

    @SerializedName("min_lag")
    var minLag = 0L // 最小延迟

    @SerializedName("max_lag")
    var maxLag = 0L // 最大延迟

    @SerializedName("ecpm")
    var ecpm = 0

    @Transient
    open val fallback: String = ""

    /**
     * toInt keeps only the low 32 bits, so a lag above Int.MAX_VALUE wraps to a different number.
     */
    val minLagMs: Int
        get() = minLag.toInt()

    val maxLagMs: Int
        get() = maxLag.toInt()

    val isPrimaryResult: Boolean
        get() = result == StringDecoder.decryptString(byteArrayOf(), 229)

    val isAlternateResult: Boolean
        get() = result == StringDecoder.decryptString(byteArrayOf(), 237)
}
