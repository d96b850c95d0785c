/*
 * An OkHttp interceptor that times each call through the rest of the chain and hands the path,
 * HTTP status, elapsed milliseconds and an optional error to the injected Reporter. It has three
 * outcomes: a successful response gives a null error, a failed response gives an Exception built
 * from fields in the JSON body, and a thrown exception gives status 0 with that exception. The
 * report runs on the calling thread before the response is returned or the exception is rethrown,
 * so a Reporter that throws would take the call down with it.
 */
package app.network.interceptor

import app.codec2.decryptString
import com.google.gson.JsonParser
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 只负责计时 + 触发上报，不持有任何上报状态，
 * 上报行为由调用方注入的 [Reporter] 决定。
 */
class TimingInterceptor(
    private val reporter: Reporter
) : Interceptor {

    /** 接口定义上报契约，实现类可自由决定输出到哪里*/
    interface Reporter {
        /**
         * @param error 为 null 表示请求成功，否则为失败时的异常（响应失败时为由响应体中的错误信息构造的 Exception）
         */
        fun report(path: String, statusCode: Int, elapsedMillis: Long, error: Throwable?)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // nanoTime is monotonic, so wall-clock changes cannot skew the result; the elapsed time
        // covers downstream interceptors and the network.
        val startTime = System.nanoTime()
        val request = chain.request()
        val path = request.url.encodedPath

        // runCatching captures any failure so that timing and reporting still happen, and the
        // final getOrThrow rethrows the same exception unchanged.
        return runCatching<Response> { chain.proceed(request) }
            .also {
                // proceed returns once the response headers are read, so the body download that
                // follows is not counted.
                val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
                if (it.isSuccess) {
                    val response = it.getOrThrow()
                    val code = response.code
                    if (response.isSuccessful) {
                        reporter.report(path, code, elapsed, null)
                    } else {
                        var desc = ""
                        var errCode = -1
                        // peekBody copies at most 1024 bytes without consuming the real body, so
                        // the caller can still read it all; a longer JSON body gets cut off and
                        // fails to parse.
                        val peek = response.peekBody(1024)
                        peek.use {
                            val bodyString = it.source().readUtf8()
                            // Any parse failure forces errCode back to -1, but desc keeps a value
                            // already read, for example when the description parses and the code
                            // field is not a primitive.
                            runCatching {
                                val json = JsonParser.parseString(bodyString).asJsonObject
                                desc = json.getAsJsonPrimitive(decryptString(byteArrayOf(), 145))?.asString ?: desc
                                errCode = json.getAsJsonPrimitive(StringDecoder.decode(byteArrayOf(), 200))?.asNumber?.toInt() ?: errCode
                            }.also { e ->
                                if (e.isFailure) errCode = -1
                            }
                        }
                        // The fallback text is used only when both fields stayed unset; for
                        // example, errCode 1001 with desc "bad token" gives "[1001", a label, then
                        // "bad token)".
                        val finalDesc = if (errCode == -1 && desc.isEmpty()) decryptString(byteArrayOf(), 213) else "[" + errCode + StringDecoder.decode(byteArrayOf(), 217) + desc + ")"
                        // The HTTP status is reported here, not the errCode from the body.
                        reporter.report(path, code, elapsed, Exception(finalDesc))
                    }
                } else {
                    val error = it.exceptionOrNull()
                        ?: RuntimeException(StringDecoder.decode(byteArrayOf(), 117) + path + "]")
                    // Status 0 marks that no response was received at all.
                    reporter.report(path, 0, elapsed, error)
                }
            }
            .getOrThrow()
    }
}
