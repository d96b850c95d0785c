package device.info.ids

import app.config4.ResultInfo
import app.config.loader.ViewFactory
import ad.session.AdSessionManager
import app.util.function.Outcome
import app.request.core.getSessionInfo

/**
 * Runs the registered request interceptors against the request built from a [ResultInfo].
 *
 * Returns [Outcome.success] when no interceptors are registered or none of them reports
 * [Outcome.isSuccess]. Otherwise the first such outcome is returned as a copy with its flag
 * cleared. Interceptors that throw are skipped.
 */
class InterceptorChain private constructor() : ViewFactory {

    override fun createViews(resultInfo: ResultInfo): Outcome {
        val interceptors = AdSessionManager.getInstance().getInterruptHandlers()
        if (interceptors.isEmpty()) return Outcome.SUCCESS

        val requestBuilder = resultInfo.getSessionInfo()
        var result: Outcome = Outcome.SUCCESS

        for (interceptor in interceptors) {
            try {
                val outcome = interceptor.apply(requestBuilder)
                if (!outcome.isSuccess) continue
                result = Outcome(false, outcome.code, outcome.message, outcome.payload)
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
