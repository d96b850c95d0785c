/*
 * Builds a native ad view and shows it inside the AdHost's parent. requestShow logs, then calls
 * attachAdView. That method fills three caches in turn: the ViewRequest in builder.interceptor
 * (from createSlot), the AdViewRenderer in builder.errorHandler, and the built container in the
 * renderer's view. It then moves that container into adHost.parent. Subclasses supply data through
 * createSlot or the deprecated getNativeData. Any exception is logged, passed to reportError and
 * turned into false.
 */
package app.ads.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.host.AdHost
import app.ads.request.config.log.AdLogger
import app.ui.row.AdViewRenderer
import app.ui.row.CompactRow
import app.ui.row.PaddedRow
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.cache.ui2.AdFrameLayout
import app.util.function.ValueMap
import app.error.AppException
import app.runtime.DisplayUtils
import com.tk.pws.StringCipher as StringCodec
import app.log3.Logger
import com.tk.pws.StringDecoder

abstract class NativeAdContainer2(private val host: EventRecord) : BaseAd(host) {
    override val adInfo: EventRecord get() = host
    private fun resolveViewWrapper(
        builder: RequestBuilder,
        request: ViewRequest
    ): AdViewRenderer {
        // Example: count 4 yields builder.callback, or a new PaddedRow if that is null. Count 3
        // yields builder.fallback, or a new CompactRow.
        return when (request.count) {
            4 -> (builder.callback ?: PaddedRow())
            else -> (builder.fallback ?: CompactRow())
        }
    }
    private fun attachAdView(builder: RequestBuilder, adHost: AdHost): Boolean {
        return try {
            var request = builder.interceptor
            // Logged on every call, before any cached value is checked.
            logAdShown(builder)
            if (request == null) {
                request = createSlot(builder, adHost)
                request.note = builder.params.value
                // Set only when the slot is first created, so it keeps the adHost of that first
                // call even if later shows pass another one.
                request.onClickListener = View.OnClickListener { onCloseClick(adHost, this) }
                builder.interceptor = request
            }
            var wrapper = builder.errorHandler
            if (wrapper == null) {
                wrapper = resolveViewWrapper(builder, request)
                builder.errorHandler = wrapper
            }
            // Built once with the first call's context and reused afterwards.
            var container = wrapper.view
            if (container == null) {
                container = buildContainer(
                    adHost.activity ?: builder.contextOrDefault,
                    wrapper,
                    request
                )
                wrapper.view = container
            }
            (container.parent as? ViewGroup)?.removeView(container)
            // Clears the host parent so the ad is its only child. If parent is null, nothing is
            // attached, yet true is still returned.
            adHost.parent?.removeAllViews()
            adHost.parent?.addView(container)
            // notifyBound is skipped when a renderer-supplied container is not a ViewGroup.
            if (container is ViewGroup) {
                wrapper.notifyBound(request)
            }
            true
        } catch (e: Exception) {
            AdLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), 219),
                StringCodec.decryptString(byteArrayOf(), 145),
                e
            )
            // Exceptions other than ApiException are reported with code 500303.
            val code = (e as? ApiException)?.code ?: 500303
            reportError(code, "${StringCodec.decryptString(byteArrayOf(), 242)}${e.message ?: ""}]")
            false
        }
    }
    private fun buildContainer(
        context: Context,
        wrapper: AdViewRenderer,
        request: ViewRequest
    ): View {
        val layout = AdFrameLayout(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        val view = wrapper.bind(context, layout, request)
        // Moves the bound view's padding onto the outer layout and zeroes it on the view, so the
        // padding is not applied twice.
        layout.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)
        layout.setRatio(view, request.position, request.retryCount, request.count)
        // Mirrors resolveViewWrapper: the extra corner view is added only for counts other than 4.
        if (request.count != 4) {
            wrapper.createView(context, request)?.let {
                // 附加视图放在右下角
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dpToPx(14f)
                )
                params.gravity = Gravity.END or Gravity.BOTTOM
                layout.addView(it, params)
            }
        }
        return layout
    }
    override fun requestShow(
        builder: RequestBuilder,
        config: ValueMap?,
        adHost: AdHost
    ): Boolean {
        Logger.debug(
            AdLogger.instance,
            StringDecoder.decode(byteArrayOf(), 200),
            "${StringCodec.decryptString(byteArrayOf(), 12)}${builder.interceptor?.count}"
        )
        return attachAdView(builder, adHost)
    }
    /**
     * 打印广告展示相关日志
     */
    open fun logAdShown(builder: RequestBuilder) {
        Logger.debug(
            AdLogger.instance,
            StringDecoder.decode(byteArrayOf(), 185),
            StringCodec.decryptString(byteArrayOf(), 177)
        )
    }
    @Deprecated("use getNativeData2")
    @Throws(AppException::class, ApiException::class)
    open fun getNativeData(builder: RequestBuilder): ViewRequest {
        // A subclass that overrides neither this nor createSlot fails here, and attachAdView then
        // reports the failure and returns false.
        throw AppException(StringCodec.decryptString(byteArrayOf(), 239))
    }
    /** 默认实现交给 getNativeData */
    @Throws(AppException::class, ApiException::class)
    open fun createSlot(
        builder: RequestBuilder,
        adHost: AdHost
    ): ViewRequest {
        return getNativeData(builder)
    }
    companion object {
        @JvmField
        val InnerLogTag: String = StringDecoder.decode(byteArrayOf(), 163)
        private fun onCloseClick(host: AdHost, container: NativeAdContainer2) {
            host.close()
            container.onAdClose()
        }
    }
}
