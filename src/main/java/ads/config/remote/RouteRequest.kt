/*
 * Maps up to four tabs of routing data, each parsed into a RouteParams or left null when its key
 * is absent. The companion holds decoded constants that are computed once. RouteParams defines
 * equality over its identifying fields so that instances with the same values count as equal.
 */
package ads.config.remote

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class RouteRequest {
    companion object{
        @JvmField val ROUTE_NAME = StringDecoder.decode(byteArrayOf(),151)
        @JvmField val ROUTE_PATH = StringDecoder.decode(byteArrayOf(),68)
        @JvmField val ROUTE_TITLE = decryptString(byteArrayOf(),186)
        @JvmField val ROUTE_ICON = decryptString(byteArrayOf(),101)
        @JvmField val ROUTE_ACTION = decryptString(byteArrayOf(),73)
        @JvmField val ROUTE_EXTRA = decryptString(byteArrayOf(),38)
    }
    @SerializedName("tab1") var tab1:RouteParams? = null
    @SerializedName("tab2") var tab2:RouteParams? = null
    @SerializedName("tab4") var tab4:RouteParams? = null
    /**
     * The declaration order does not affect parsing, because Gson matches by key name.
     */
    @SerializedName("tab3") var tab3:RouteParams? = null

    class RouteParams {
        override fun toString(): String {
            return "${decryptString(byteArrayOf(),229)}$type${decryptString(byteArrayOf(),85)}$sdkType${decryptString(byteArrayOf(),127)}$sdkAppid${StringDecoder.decode(byteArrayOf(),192)}$sdkCode${StringDecoder.decode(byteArrayOf(),86)}$promoteld${StringDecoder.decode(byteArrayOf(),225)}"
        }

        @SerializedName("type") var type = ""
        @SerializedName("sdkType") var sdkType = ""
        @SerializedName("sdkAppid") var sdkAppid = ""
        @SerializedName("sdkCode") var sdkCode = ""
        @SerializedName("promoteld") var promoteld = ""

        override fun equals(other: Any?): Boolean {
            if (other is RouteParams){
                // promoteld is left out, so two entries that differ only in promoteld are equal.
                return type.equals(other.type) && sdkType.equals(other.sdkType) && sdkAppid.equals(other.sdkAppid)&& sdkCode.equals(other.sdkCode)
            }
            // For anything that is not a RouteParams, this falls back to identity comparison,
            // which gives false.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // It uses the same four fields as equals, which keeps equal objects hashing alike.
            // With all four empty, each hashCode is 0, so the result is 0.
            return ((type.hashCode() * 31 + sdkType.hashCode()) * 31 + sdkAppid.hashCode()) * 31 + sdkCode.hashCode()
        }
    }
}
