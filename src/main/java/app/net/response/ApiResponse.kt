package app.net.response

import com.tk.pws.StringDecoder as DecryptKt
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * Unified API response wrapper
 *
 * @param T Type of data payload
 * @property code Business response code (200 indicates success)
 * @property message Response message
 * @property data Response payload data (nullable)
 */
data class ApiResponse<T>(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("msg")
    var message: String? = "",

    @SerializedName("data")
    var data: T? = null
) {
    companion object Factory {
        /** Success response code constant */
        @JvmStatic
        val SUCCESS_CODE = 200

        /** Unknown code constant */
        @JvmStatic
        val UNKNOWN_CODE = -1

        /**
         * Creates success response wrapper
         * @param data Payload data to wrap
         * @return ApiResponse with standard success code
         */
        fun <T> success(data: T): ApiResponse<T> {
            return ApiResponse(SUCCESS_CODE, DecryptKt.decrypt(byteArrayOf(), 146), data)
        }

        /**
         * Creates custom error response
         * @param code Error code to set
         * @param message Error description
         * @return ApiResponse with null data payload
         */
        fun <T> error(
            code: Int = UNKNOWN_CODE,
            message: String? = DecryptKt.decrypt(byteArrayOf(), 177)
        ): ApiResponse<T> {
            return ApiResponse(code, message, null)
        }
    }

    /**
     * Determines if response represents success state
     * @return True for both standard success code and alternative success code
     */
    fun isSuccess() = code == SUCCESS_CODE || code == 1

    /**
     * Determines if response carries the unknown code
     * @return True when code equals UNKNOWN_CODE
     */
    fun isUnknownCode() = code == UNKNOWN_CODE

    override fun toString(): String {
        return DecryptKt.decrypt(byteArrayOf(), 199) + code +
            StringDecoder.decode(byteArrayOf(), 48) + message +
            DecryptKt.decrypt(byteArrayOf(), 231) + (data != null) + ')'
    }

}
