package app.geo.address

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName as oooooo0O

class ApiResponse<T> {
    @field:oooooo0O("code") var code: Int = 0
    @field:oooooo0O("message") var message: String = ""
    @field:oooooo0O("data") var data: T? = null
    @field:oooooo0O("timestamp") var timestamp: String = ""

    val isSuccess: Boolean get() = code == 200
    val hasData: Boolean get() = data != null
    override fun toString() =
        "${decryptString(byteArrayOf(), 114)}$code${decryptString(byteArrayOf(), 102)}$message${decryptString(byteArrayOf(), 33)}$data)"
}
