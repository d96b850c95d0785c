/*
 * Holds mutable state for one named plugin: a state string, a token, and optional code and app-id
 * parameter objects whose fields Gson maps to JSON keys. Both nested classes override toString to
 * build text from decoded labels. The companion supplies integer state constants and three decoded
 * tag strings.
 */
package app.auth.model

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class PluginState(
    val name: String
) {

    var state: String = ""
        set(value) {
            field = value
        }


    /**
     * The default is computed by decryptString when each instance is constructed.
     */
    var token: String = decryptString(byteArrayOf(), 152)
        set(state) {
            field = state
        }


    var listener: AppCodeParams? = null
        set(params) {
            field = params
        }


    var appIdParams: AppIdHolder? = null
        set(holder) {
            field = holder
        }

        get() = field


    /**
     * Exact, case-sensitive comparison with the constructor name.
     */
    fun matchesName(other: String): Boolean {
        return name == other
    }

    data class AppCodeParams(
        @SerializedName("appid") val appId: String?,
        @SerializedName("code") val code: String
    ) {

        override fun toString(): String {
            val A = StringDecoder.decode(byteArrayOf(), 186)
            val sA = decryptString(byteArrayOf(), 146)
            val X = ")"
            // A null appId is appended as the text null.
            return A + appId + sA + code + X
        }
    }

    data class AppIdHolder(
        @SerializedName("appid") val appId: String?
    ) {

        override fun toString(): String {
            val A = decryptString(byteArrayOf(), 88)
            val X = ")"
            return A + appId + X
        }
    }

    companion object {
        /**
         * These integers are separate from the String state property, and nothing here converts
         * between them.
         */
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        @JvmField
        val TAG_PRIMARY: String = StringDecoder.decode(byteArrayOf(), 94)
        @JvmField
        val TAG_SECONDARY: String = StringDecoder.decode(byteArrayOf(), 71)
        @JvmField
        val TAG_TERTIARY: String = StringDecoder.decode(byteArrayOf(), 116)
    }
}
