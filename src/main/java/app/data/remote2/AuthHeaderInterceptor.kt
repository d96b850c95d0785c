/*
 * Copies each outgoing request and adds two headers before passing it down the chain. One header
 * value comes from SessionManager.getTempCookie() and the other from SessionManager.tempHeader.
 */
package app.data.remote2

import app.session4.SessionManager
import com.tk.pws.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .apply {
                addHeader(StringDecoder.decode(byteArrayOf(), 214), SessionManager.getTempCookie())
                addHeader(StringDecoder.decode(byteArrayOf(), 241), SessionManager.tempHeader)
            }
            .build()
        return chain.proceed(request)
    }
}
