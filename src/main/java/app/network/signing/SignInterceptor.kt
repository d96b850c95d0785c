/*
 * Rewrites outgoing OkHttp requests before they are sent. intercept joins the URL path segments
 * and looks the result up in StringLists.items. For a listed path with one of two request methods,
 * routeRequest matches a scheme-plus-host key against three values. signQueryParams then moves
 * every query parameter into the list from buildCommonParams, strips them from the URL and appends
 * one signature from RequestSigner.signSimple, or addQueryParam appends one fixed parameter. Any
 * other request goes to chain.proceed as it came.
 */
package app.network.signing

import app.codec2.decryptString
import app.logging2.AppLogger
import app.model.strings.AppConfig
import app.model.strings.StringLists
import app.monitor.core.ActivityTracker
import app.signing.RequestSigner
import com.tk.pws.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A var, because the routing branches replace it and chain.proceed sends whichever request
        // was assigned last.
        var request = chain.request()
        if (isWhitelistedRequest(request)) {
            val requestInfo = StringDecoder.decode(byteArrayOf(), 95) + request.url.toUrl()
            AppLogger.infoMessage(requestInfo)

            // This when has no else, so a method matching neither value leaves the request as it
            // is.
            when (request.method) {
                StringDecoder.decode(byteArrayOf(), 97) -> {
                    request = routeRequest(request)
                }
                StringDecoder.decode(byteArrayOf(), 228) -> {
                    request = passThrough(request)
                }
            }
        }
        return chain.proceed(request)
    }

    private fun passThrough(request: Request): Request {
        return request
    }

    // Picks the rewrite for the request by its scheme and host.
    private fun routeRequest(request: Request): Request {
        // Port, path and query are not part of the key, so every path on the same scheme and host
        // takes the same branch.
        val routeKey = request.url.scheme +
                decryptString(byteArrayOf(), 190) +
                request.url.host

        // Branches are tried in order and the first equal one wins; the first two both lead to
        // signing.
        return when {
            routeKey == AppConfig.INSTANCE.apiKey ->
                signQueryParams(request)

            routeKey == StringDecoder.decode(byteArrayOf(), 244) ->
                signQueryParams(request)

            routeKey == decryptString(byteArrayOf(), 212) ->
                addQueryParam(request)

            else -> request
        }
    }

    private fun isWhitelistedRequest(request: Request): Boolean {
        val pathBuilder = StringBuilder()
        val segments = request.url.pathSegments

        // Puts the separator only between segments, so segments a, b, c join as a, separator, b,
        // separator, c, with none at the end.
        for ((index, segment) in segments.withIndex()) {
            if (index + 1 == segments.size) {
                pathBuilder.append(segment)
                break
            } else {
                pathBuilder.append(segment)
                pathBuilder.append(StringDecoder.decode(byteArrayOf(), 153))
            }
        }

        val url = pathBuilder.toString()
        return isWhitelistedPath(url)
    }

    private fun isWhitelistedPath(path: String): Boolean {
        // Exact, case-sensitive equality; the first hit logs and returns at once.
        for (whitelistedItem in StringLists.items) {
            if (whitelistedItem == path) {
                val matchInfo = StringDecoder.decode(byteArrayOf(), 108) + path
                AppLogger.infoMessage(matchInfo)
                return true
            }
        }

        val noMatchInfo = decryptString(byteArrayOf(), 41) + path
        AppLogger.infoMessage(noMatchInfo)
        return false
    }

    private fun addQueryParam(request: Request): Request {
        val urlBuilder = request.url.newBuilder()
        urlBuilder.addQueryParameter(
            decryptString(byteArrayOf(), 50),
            StringDecoder.decode(byteArrayOf(), 29)
        )
        // OkHttp requests are immutable, so a new one is built around the changed URL.
        return request.newBuilder().url(urlBuilder.build()).build()
    }

    // Moves all query parameters into the common list and replaces them with a single signature.
    private fun signQueryParams(request: Request): Request {
        // Each call gets a new mutable list, so parameters added for one request never carry over
        // to the next.
        val params = buildCommonParams()
        // Iterates over the original URL's names, so removals made on urlBuilder do not disturb
        // the loop.
        val queryNames = request.url.queryParameterNames.iterator()
        val urlBuilder = request.url.newBuilder()

        while (queryNames.hasNext()) {
            val name = queryNames.next()
            // Only the first value is kept: ?a=1&a=2 adds just (a, 1), yet both are removed. A
            // name with no value is removed without being signed.
            val value = request.url.queryParameterValues(name)[0]

            if (value != null) {
                params.add(Pair(name, value))
            }
            urlBuilder.removeAllQueryParameters(name)
        }

        // The signature covers the common pairs first, then the query pairs in the order the names
        // were read.
        val signature = RequestSigner.signSimple(params)
        // The common pairs are not put on the URL; only this signature is added.
        urlBuilder.addQueryParameter(decryptString(byteArrayOf(), 165), signature)

        val signedUrlInfo = StringDecoder.decode(byteArrayOf(), 184) + urlBuilder.build().toUrl()
        AppLogger.infoMessage(signedUrlInfo)

        return request.newBuilder().url(urlBuilder.build()).build()
    }

    /**
     * Eight pairs; the last holds the current time in milliseconds, so it differs from call to
     * call.
     */
    fun buildCommonParams(): MutableList<Pair<String, String>> {
        val params = listOf(
            Pair(decryptString(byteArrayOf(), 30), ActivityTracker.getAppId()),
            Pair(StringDecoder.decode(byteArrayOf(), 20), ActivityTracker.getAppVersion()),
            Pair(StringDecoder.decode(byteArrayOf(), 23), ActivityTracker.getChannel()),
            Pair(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 178)),
            Pair(StringDecoder.decode(byteArrayOf(), 186), ActivityTracker.getDeviceId()),
            Pair(decryptString(byteArrayOf(), 156), ActivityTracker.getOaid()),
            Pair(decryptString(byteArrayOf(), 43), ActivityTracker.getSdkAppKey()),
            Pair(StringDecoder.decode(byteArrayOf(), 105), System.currentTimeMillis().toString())
        ).toMutableList()

        return params
    }

    private fun hasHostPrefix(request: Request): Boolean {
        // Prefix match on the host, case-sensitive because ignoreCase is false.
        return request.url.host.startsWith(StringDecoder.decode(byteArrayOf(), 52), false)
    }
}
