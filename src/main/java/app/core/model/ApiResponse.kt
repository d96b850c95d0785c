package app.core.model

import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * 通用 API 响应体
 */
data class ApiResponse<T>(
    /** 响应状态码，0 表示成功 */
    var code: Int,
    /** 响应消息 */
    var message: String? = null,
    /** 响应数据载体 */
    var data: T? = null
) {
    /** 是否为成功响应 */
    fun isSuccess(): Boolean = code == 0

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 203) + code + StringDecoder.decode(byteArrayOf(), 225) +
            message + decryptString(byteArrayOf(), 65) + data + ")"

    companion object {
        /** 成功码常量 */
        val SUCCESS: Int = 0
        /** 通用错误码常量 */
        val ERROR: Int = 1

        /** 快速构建成功响应。 */
        fun <T> success(data: T): ApiResponse<T> =
            ApiResponse(code = SUCCESS, message = decryptString(byteArrayOf(), 7), data = data)

        /** Logs the result [event] of a page or dialog (null when it gave none). */
        fun logEvent(event: Any?) = app.log.Logger.logEvent(null, ApiResponse::class.java.simpleName, event.toString())

        /** A failed response carrying [message]. */
        fun <T> failure(code: Int = ERROR, message: String?): ApiResponse<T> = fail(code, message)

        /**
         * 快速构建失败响应。
         */
        fun <T> fail(code: Int = ERROR, message: String? = decryptString(byteArrayOf(), 112)): ApiResponse<T> =
            ApiResponse(
                code = code,
                message = message,
                data = null
            )
    }
}
