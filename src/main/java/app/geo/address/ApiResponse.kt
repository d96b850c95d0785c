/*
 * Gson-mapped response envelope holding a status code, message, generic payload and timestamp,
 * with derived checks.
 */
package app.geo.address

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @field:SerializedName("code") var code: Int = 0
    @field:SerializedName("message") var message: String = ""
    @field:SerializedName("data") var data: T? = null
    @field:SerializedName("timestamp") var timestamp: String = ""

    /**
     * Only code 200 counts as success; the default 0 does not.
     */
    val isSuccess: Boolean get() = code == 200
    val hasData: Boolean get() = data != null
    override fun toString() =
        "${decryptString(byteArrayOf(), 114)}$code${decryptString(byteArrayOf(), 102)}$message${decryptString(byteArrayOf(), 33)}$data)"
}
