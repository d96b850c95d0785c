/*
 * Holds one reported event that Gson maps to and from JSON under the annotated keys. Several
 * string defaults are produced at construction by decryptString and StringDecoder.decode. The
 * helpers below read actType leniently and compare fields against decoded reference strings.
 */
package app.config.remote

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import com.google.gson.annotations.SerializedName

data class ReportEvent(
    @field:SerializedName("d_model") var model: String? = null,
    @field:SerializedName("atCtr") var atCtr: String? = null,
    @field:SerializedName("atTime") var atTime: Long = 0,
    @field:SerializedName("reportCtr") var reportCtr: String? = decryptString(byteArrayOf(), 108),
    @field:SerializedName("actType") var actType: String = decryptString(byteArrayOf(), 57),
    @field:SerializedName("sfCtr") var sfCtr: String? = decryptString(byteArrayOf(), 205),
    @field:SerializedName("scit") var scit: String? = decryptString(byteArrayOf(), 135),
    @field:SerializedName("modify_version") var modifyVersion: Int = -1
) {
    /**
     * Any parse failure, such as "abc" or an empty string, yields 0, so a result of 0 can't be
     * told apart from an actual "0".
     */
    fun actTypeAsInt(): Int {
        return try {
            actType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Both checks must pass; a null atCtr or model matches only if the decoded reference is also
     * null.
     */
    fun isModelMatch(): Boolean {
        return atCtr == StringDecoder.decode(
            byteArrayOf(), 182) && model == decryptString(byteArrayOf(), 75)
    }

    fun isReportCtrDefault(): Boolean {
        return reportCtr == StringDecoder.decode(byteArrayOf(), 177)
    }

    override fun toString(): String {
        return decryptString(byteArrayOf(), 37) + model +
            decryptString(byteArrayOf(), 80) + atCtr +
            decryptString(byteArrayOf(), 168) + atTime +
            StringDecoder.decode(byteArrayOf(), 152) + reportCtr +
            StringDecoder.decode(byteArrayOf(), 154) + actType +
            StringDecoder.decode(byteArrayOf(), 123) + sfCtr +
            decryptString(byteArrayOf(), 68) + scit +
            StringDecoder.decode(byteArrayOf(), 254) + modifyVersion + ")"
    }
}
