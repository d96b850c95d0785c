package app.state

import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * 资源状态类
 * 用于封装数据和状态信息
 * 
 * @property status 状态码
 * @property message 状态消息
 * @property data 数据
 */
data class Resource<T>(
    val status: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_ERROR = -1

        /**
         * 创建成功状态
         * @param data 数据
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(STATUS_SUCCESS, StringDecoder.decode(byteArrayOf(), 102), data)
        }

        /**
         * 创建错误状态
         * @param code 错误码
         * @param message 错误信息
         */
        fun <T> error(code: Int = STATUS_ERROR, message: String? = null): Resource<T> {
            return Resource(code, message)
        }
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 31) + 
               status + 
               decryptString(byteArrayOf(), 243) + 
               message + 
               StringDecoder.decode(byteArrayOf(), 163) +
               data + ")"
    }
}
