/*
 * Supplies report name constants and builds one-entry parameter maps for reports, with every map
 * key produced by StringDecoder or StringCipher. errorParams sorts a Throwable by its type and
 * returns one ArrayMap entry for that kind of failure. It adds the HTTP status code for
 * HttpException and the exception's code for ReportException.
 */
package app.config.remote

import android.net.ParseException
import androidx.collection.arrayMapOf
import com.tk.pws.StringCipher
import com.google.gson.JsonParseException
import com.tk.pws.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * The when in errorParams checks types top to bottom and takes the first match. Its else branch
 * gives every Throwable a one-entry map: a 404 HttpException yields a value of "404", and a
 * ReportException's code is appended to a decoded prefix.
 */
internal object ErrorParams {

    @JvmField
    val REPORT_EVENT = StringDecoder.decryptString(byteArrayOf(), 74)

    @JvmField
    val REPORT_CATEGORY = StringCipher.decryptString(byteArrayOf(), 21)

    @JvmField
    val REPORT_ACTION = StringDecoder.decryptString(byteArrayOf(), 96)

    @JvmField
    val REPORT_LABEL = StringDecoder.decryptString(byteArrayOf(), 228)

    private val EXTRA_KEY = StringDecoder.decryptString(byteArrayOf(), 136)
    private val EXTRA_VALUE = StringDecoder.decryptString(byteArrayOf(), 191)
    private val EXTRA_TAG = StringCipher.decryptString(byteArrayOf(), 178)

    /**
     * Puts one integer, as its decimal string, under a fixed key; for example, 7 becomes "7".
     */
    @JvmStatic
    fun singleIntParams(value: Int): Map<String, String> =
        arrayMapOf(StringCipher.decryptString(byteArrayOf(), 24) to value.toString())

    /**
     * Same shape as singleIntParams, but under its own key, with the value passed through
     * unchanged.
     */
    @JvmStatic
    fun singleStringParams(value: String): Map<String, String> =
        arrayMapOf(StringCipher.decryptString(byteArrayOf(), 67) to value)

    // Picks the report parameters matching the kind of failure.
    @JvmStatic
    fun errorParams(e: Throwable): Map<String, String> =
        when (e) {
            is HttpException ->
                arrayMapOf(StringCipher.decryptString(byteArrayOf(), 14) to e.code().toString())

            is JsonParseException ->
                arrayMapOf(
                    StringDecoder.decryptString(byteArrayOf(), 220) to
                        StringCipher.decryptString(byteArrayOf(), 241)
                )

            is JSONException ->
                arrayMapOf(
                    StringCipher.decryptString(byteArrayOf(), 39) to
                        StringCipher.decryptString(byteArrayOf(), 91)
                )

            is ParseException ->
                arrayMapOf(
                    StringDecoder.decryptString(byteArrayOf(), 1) to
                        StringCipher.decryptString(byteArrayOf(), 48)
                )

            is ConnectException ->
                arrayMapOf(
                    StringDecoder.decryptString(byteArrayOf(), 87) to
                        StringDecoder.decryptString(byteArrayOf(), 163)
                )

            is UnknownHostException ->
                arrayMapOf(
                    StringDecoder.decryptString(byteArrayOf(), 41) to
                        StringDecoder.decryptString(byteArrayOf(), 125)
                )

            is ReportException ->
                arrayMapOf(
                    StringDecoder.decryptString(byteArrayOf(), 230) to
                        (StringDecoder.decryptString(byteArrayOf(), 115) + e.code)
                )

            else -> arrayMapOf(
                StringDecoder.decryptString(byteArrayOf(), 177) to
                    StringCipher.decryptString(byteArrayOf(), 182)
            )
        }
}
