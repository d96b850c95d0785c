/*
 * Holds a remote ad configuration that Gson fills from JSON through the no-arg constructor, so
 * keys absent from the JSON keep their initial values. Raw values stay strings, and the derived
 * properties parse the news settings into numbers with fallbacks. Outside this class, only Gson's
 * reflective field access can set the tt and baidu objects, because their setters are private.
 */
package ads.config.remote

import app.auth.model.PluginState
import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class AdConfig() {

    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appKey: String = ""

    @SlotKey("s1")
    var slotS1: String = ""

    @SlotKey("t1")
    var slotT1: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    @SerializedName("list_msg")
    var listMsg: String = ""

    @SerializedName("related_msg")
    var relatedMsg: String = ""

    @SerializedName("useNewsAd")
    var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 49)

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = decryptString(byteArrayOf(), 62)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = decryptString(byteArrayOf(), 70)

    @SerializedName("newsFont")
    var newsFont: String = StringDecoder.decode(byteArrayOf(), 15)


    /**
     * True only when the string parses to exactly 1, so "1" and "01" enable it, while "", "true"
     * or "2" do not.
     */
    val isUseNewsAd: Boolean
        get() {
            return useNewsAd.toIntOrNull() == 1
        }

    /**
     * A non-numeric or empty value falls back to 3, e.g. "x" gives 3 and "5" gives 5; zero and
     * negatives pass through unchanged.
     */
    val newsAdIntervalValue: Int
        get() {
            return newsAdInterval.toIntOrNull() ?: 3
        }

    /**
     * This property and newsFirstAdValue fall back to 1 when the string is not an integer.
     */
    val newsFontValue: Int
        get() {
            return newsFont.toIntOrNull() ?: 1
        }

    val newsFirstAdValue: Int
        get() {
            return newsFirstAd.toIntOrNull() ?: 1
        }

    @SerializedName("tt")
    var ttAd: PluginState.AppIdHolder? = null
        private set

    @SerializedName("baidu")
    var baiduAd: PluginState.AppCodeParams? = null
        private set

    val isSdkTypeMatch: Boolean get() = sdkType == decryptString(byteArrayOf(), 117)

    val isSdkTypeAlt: Boolean
        get() {
            return sdkType == decryptString(byteArrayOf(), 213)
        }

    /**
     * Makes the same decode call as SDK_TYPE_OTHER, so it is true exactly when sdkType equals that
     * constant.
     */
    val isSdkTypeOther: Boolean get() = sdkType == StringDecoder.decode(byteArrayOf(), 207)

    /**
     * Only sdkType, appId and the four news strings appear; the key, slot, video and message
     * fields are left out.
     */
    override fun toString(): String {
        return decryptString(byteArrayOf(), 70) + sdkType +
                StringDecoder.decode(byteArrayOf(), 213) + appId +
                decryptString(byteArrayOf(), 225) + useNewsAd +
                StringDecoder.decode(byteArrayOf(), 58) + newsFirstAd +
                StringDecoder.decode(byteArrayOf(), 185) + newsAdInterval +
                decryptString(byteArrayOf(), 43) + newsFont +
                "]"
    }

    /**
     * Decoded once at companion initialization and exposed to Java as static fields.
     */
    companion object {

        @JvmField
        val SDK_TYPE_OTHER = StringDecoder.decode(byteArrayOf(), 207)

        @JvmField
        val CONFIG_KEY = decryptString(byteArrayOf(), 134)

        @JvmField
        val CONFIG_NAME = StringDecoder.decode(byteArrayOf(), 73)

    }
}
