package device.info.ids

import app.config4.ResultInfo
import app.config.loader.ViewFactory
import ad.session.AdSessionManager
import app.util.function.Outcome
import app.sdk.ads.request.core.toRequestBuilder

/**
 * Runs the registered request interceptors against the request built from a [ResultInfo].
 *
 * Returns [Outcome.success] when no interceptors are registered or none of them reports
 * [Outcome.isSuccess]. Otherwise the first such outcome is returned as a copy with its flag
 * cleared. Interceptors that throw are skipped.
 */
class InterceptorChain private constructor() : ViewFactory {

    override fun createViews(resultInfo: ResultInfo): Outcome {
        val interceptors = AdSessionManager.instance.interceptors
        if (interceptors.isEmpty()) return Outcome.success

        val requestBuilder = resultInfo.toRequestBuilder()
        var result: Outcome = Outcome.success

        for (interceptor in interceptors) {
            try {
                val outcome = interceptor.apply(requestBuilder)
                if (!outcome.isSuccess) continue
                result = Outcome(false, outcome.code, outcome.message, outcome.data)
            } catch (e: Exception) {
                continue
            }
            break
        }

        return result
    }

    companion object {
        @JvmStatic
        val instance: InterceptorChain by lazy { InterceptorChain() }
    }
}
