package ads.config.remote

import app.codec2.decryptString
import app.lib.json.annotations.SerializedName
import com.tk.pws.StringDecoder

data class ColoredHintPage(
    @SerializedName("tool") var tool: String?,
    @Alternate("n1") var name1: String?,
    @Alternate("o1") var option1: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var google: String? = "",
    @SerializedName("ccy") var currency: String? = "",
    @SerializedName("wd") var withdraw: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var channel: String? = "",
    @Alternate("p1") var param1: String? = "",
    @SerializedName("csy") var csy: String? = "",
    @SerializedName("r_enable") var rEnable: String? = decryptString(byteArrayOf(), 87),
    @SerializedName("r_enable2") var rEnable2: String? = decryptString(byteArrayOf(), 190),
    @SerializedName("r_report") var rReport: String? = StringDecoder.decode(byteArrayOf(), 250),
    @SerializedName("c_enable") var cEnable: String? = StringDecoder.decode(byteArrayOf(), 45),
    @SerializedName("z_enable") var zEnable : String = StringDecoder.decode(byteArrayOf(), 195),
    @SerializedName("z_actType") var zActType : String = decryptString(byteArrayOf(), 233)
) {
    fun isPhoneDefault() = phone == StringDecoder.decode(byteArrayOf(), 36)
    fun isGoogleOn() = google == decryptString(byteArrayOf(), 163)
    fun isCurrencyOn() = currency == decryptString(byteArrayOf(), 111)
    fun isWithdrawOn() = withdraw == decryptString(byteArrayOf(), 197)
    fun isLotteryDefault() = lottery == decryptString(byteArrayOf(), 255)
    fun isChannelDefault() = channel.isNullOrEmpty() || channel == decryptString(byteArrayOf(), 67)
    fun isParam1Default() = param1 == StringDecoder.decode(byteArrayOf(), 195)
    fun isCsyDefault() = csy?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 67)
    fun isREnableDefault() = rEnable?.equals(StringDecoder.decode(byteArrayOf(), 164)) ?: true
    fun isREnable2Default() = rEnable2?.equals(decryptString(byteArrayOf(), 19)) ?: true
    fun isRReportDefault() = rReport?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 89)
    fun isCEnableOn() = cEnable?.takeIf { it.isNotEmpty() } == StringDecoder.decode(byteArrayOf(), 4)
    fun isZEnableNotDefault() = zEnable != StringDecoder.decode(byteArrayOf(), 17)
    fun isName1Default() = name1 == decryptString(byteArrayOf(), 250)
    fun isToolDefault() = tool == StringDecoder.decode(byteArrayOf(), 14)

    // Only a subset of the fields is printed.
    override fun toString(): String {
        return decryptString(byteArrayOf(), 196) +
            tool + StringDecoder.decode(byteArrayOf(), 116) + name1 +
            decryptString(byteArrayOf(), 183) + option1 + StringDecoder.decode(byteArrayOf(), 203) + phone +
            decryptString(byteArrayOf(), 212) + lottery + StringDecoder.decode(byteArrayOf(), 216) + google +
            decryptString(byteArrayOf(), 196) + currency + StringDecoder.decode(byteArrayOf(), 206) + channel +
            StringDecoder.decode(byteArrayOf(), 65) + param1 +
            StringDecoder.decode(byteArrayOf(), 32) + csy
    }
}
