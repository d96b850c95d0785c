/*
 * Describes one feed message for Gson, with optional text and icon fields and getters that turn
 * null into a fallback. It is Serializable, so it can be passed as a whole object, and its
 * companion values are computed once when the class is first loaded.
 */
package ads.config.remote

import app.codec2.decryptString
import app.common.AppValues
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder
import java.io.Serializable

class FeedType :Serializable{
    companion object {
        @JvmStatic
        val currentValue: String = AppValues.currentValue()
        @JvmField
        val FEED_KEY: String = StringDecoder.decode(byteArrayOf(),58)
    }

    @SerializedName("loadingMsg")
    var loadingMsg:String? = null
    /**
     * A JSON null or a missing key leaves this null, and the getter then returns the decoded
     * fallback text.
     */
    val loadingMsgOrDefault:String get() = loadingMsg?: decryptString(byteArrayOf(),218)

    /**
     * The Kotlin name differs from the key, and only the key "finshMsg" is read from the JSON.
     */
    @SerializedName("finshMsg")
    var finishMsg:String? = null
    val finishMsgOrDefault:String get() = finishMsg?: StringDecoder.decode(byteArrayOf(),183)
    @SerializedName("msgId")
    var msgId = ""
    @SerializedName("msgType")
    var msgType = ""
    @SerializedName("icon1")
    var icon1:String? = ""
    /**
     * Gson can still write null despite the "" default, so this getter gives "" in that case.
     */
    val icon1OrDefault:String get() = icon1?:""
    @SerializedName("text1")
    var text1:String? = ""
    val text1OrDefault:String get() = text1?:""
    @SerializedName("icon2")
    var icon2:String? = ""
    val icon2OrDefault:String get() = icon2?:""
    @SerializedName("text2")
    var text2:String? = ""
    val text2OrDefault:String get() = text2?:""
    @SerializedName("btnText")
    var btnText:String? = ""
    val btnTextOrDefault:String get() = btnText?:""
    @SerializedName("per")
    var per:String = StringDecoder.decode(byteArrayOf(),114)
}
