/*
 * Maps a bid item's raw type to an ad-type string and supplies small string helpers. resolveAdType
 * switches on the raw type's hash, then confirms the match with an equality check against a
 * decoded constant, because distinct strings can share a hash.
 */
package ad.sdk.bidding

import com.tk.pws.StringCipher as StringCodec
import com.tk.pws.StringDecoder

object AnalyticsHub {
    fun resolveAdType(item: BidItem?): String {
        if (item == null) return ""
        val rawType = item.rawType
        when (rawType.hashCode()) {
            -985760068 -> if (rawType == StringDecoder.decryptString(byteArrayOf(), 113)) {
                return if (item.platformName == StringCodec.decryptString(byteArrayOf(), 85))
                    StringCodec.decryptString(byteArrayOf(), 121)
                else
                    StringCodec.decryptString(byteArrayOf(), 77)
            }
            -895866265 -> if (rawType == StringDecoder.decryptString(byteArrayOf(), 144)) {
                return StringDecoder.decryptString(byteArrayOf(), 57)
            }
            108417 -> if (rawType == StringDecoder.decryptString(byteArrayOf(), 245)) {
                return if (item.platformName == StringDecoder.decryptString(byteArrayOf(), 49))
                    StringCodec.decryptString(byteArrayOf(), 121)
                else
                    StringCodec.decryptString(byteArrayOf(), 133)
            }
            112202875 -> if (rawType == StringCodec.decryptString(byteArrayOf(), 203)) {
                return StringDecoder.decryptString(byteArrayOf(), 34)
            }
        }
        // Reached when no hash matches, or when a hash matches but the string does not, so unknown
        // types pass through unchanged.
        return item.rawType
    }

    fun isThirdPartyCompetition(item: BidItem?): String {
        // Unlike resolveAdType, this returns the raw type with no mapping applied.
        if (item == null) return ""
        return item.rawType
    }

    fun orDefault(s: String?): String {
        // Null and empty input both get the decoded default; any other string is returned as
        // given.
        return if (s == null || s.isEmpty()) StringCodec.decryptString(byteArrayOf(), 224) else s
    }

    @Deprecated("legacy")
    fun passThrough(s: String): String {
        return s
    }

    /** The bid items' entry to [resolveAdType]. */
    object ClockSource {
        /**
         * Delegates directly, so both entry points always return the same value.
         */
        fun resolveAdType(item: BidItem?): String = AnalyticsHub.resolveAdType(item)
    }
}
