package app.info.log

import app.log.cache.JsonCodec
import java.io.IOException
import okhttp3.Response

/** The upload endpoint's answer; attempt 1 means the batch was taken. */
class ApiResponse {
    var attempt: Int = 0
    var message: String = ""

    override fun toString(): String = "ApiResponse(attempt=$attempt, message=$message)"

    companion object {
        /** Reads the HTTP answer; a non-2xx status or an empty body is an error. */
        fun parse(response: Response): ApiResponse {
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body?.string().orEmpty()
            if (body.isEmpty()) throw IOException("empty body")
            return JsonCodec.gson.fromJson(body, ApiResponse::class.java)
        }
    }
}
