/*
 * Routes ad requests through a lazily fetched AdManager and turns the manager's Route callbacks
 * into AdBannerListener or AdListener calls. Each entry point passes the slot id through
 * resolveAlias before reaching the manager, so readiness checks, loads and shows use the same key.
 * loadRewardAd and loadAdWithCheck show at once when the ad is ready; otherwise they call
 * requestAd and move on to showing only after the banner listener gets onAdShown, forwarding
 * errors instead. Both show paths need a holder whose activity is a LifecycleOwner plus a
 * presenter, or they fail with code 404 straight away.
 */
package app.ad.router.service

import androidx.lifecycle.LifecycleOwner
import app.service.TraceLog
import app.ads.ActivityHolder
import app.ads.AdBannerListener
import app.ads.AdConfig
import app.ads.AdListener
import app.ads.VideoAdController
import app.codec2.decryptString
import app.ads.manager.AdManager
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

@Service(function = [VideoAdController::class], cache = 2)
class AdRouteService : VideoAdController {

    /**
     * AdManager.getInstance runs on the first read of cache, not when the service is built.
     */
    private val cacheLazy = lazy { AdManager.getInstance() }
    val cache: AdManager by cacheLazy

    /**
     * These four getters return empty strings whatever the call.
     */
    override fun getVideoType(): String = ""
    override fun getAdType(): String = ""
    override fun getPlacementId(): String = ""
    override fun getSlotId(): String = ""

    private companion object {

        /**
         * ERROR becomes onAdError with a fixed code of 404 and the route label, and SHOWN becomes
         * onAdShown; any other event is only logged.
         */
        fun dispatchLoadResult(key: String, listener: AdBannerListener, route: Route<PageSession>) {
            val action = route.event
            TraceLog.log("${StringDecoder.decode(byteArrayOf(), 134)}$key${StringDecoder.decode(byteArrayOf(), 149)}$action")
            when (action) {
                ClickEvent.ERROR  -> listener.onAdError(404, route.label)
                ClickEvent.SHOWN  -> listener.onAdShown()
                else              -> { /* no-op */ }
            }
        }

        /**
         * Handles five events. LOADED hands route.value through toRouteEvent, and ERROR is always
         * reported as code 404. showSplashAd uses this method.
         */
        fun dispatchAdEvent(key: String, listener: AdListener, route: Route<PageSession>) {
            val action = route.event
            TraceLog.log("${decryptString(byteArrayOf(), 169)}$key${decryptString(byteArrayOf(), 17)}$action")
            when (action) {
                ClickEvent.LOADED      -> listener.onAdLoaded(toRouteEvent(route.value))
                ClickEvent.CLICKED     -> listener.onAdClicked()
                ClickEvent.IMPRESSION  -> listener.onAdImpression()
                ClickEvent.CLOSED      -> listener.onAdClosed()
                ClickEvent.ERROR       -> listener.onAdFailedToLoad(404, route.label)
                else                   -> { /* no-op */ }
            }
        }

        /**
         * Maps events exactly as dispatchAdEvent does, with a different log prefix;
         * showAdInActivity uses this one.
         */
        fun dispatchSplashEvent(key: String, listener: AdListener, route: Route<PageSession>) {
            val action = route.event
            TraceLog.log("${StringDecoder.decode(byteArrayOf(), 5)}$key${decryptString(byteArrayOf(), 80)}$action")
            when (action) {
                ClickEvent.LOADED      -> listener.onAdLoaded(toRouteEvent(route.value))
                ClickEvent.CLICKED     -> listener.onAdClicked()
                ClickEvent.IMPRESSION  -> listener.onAdImpression()
                ClickEvent.CLOSED      -> listener.onAdClosed()
                ClickEvent.ERROR       -> listener.onAdFailedToLoad(404, route.label)
                else                   -> { /* no-op */ }
            }
        }
    }

    /**
     * placementId goes unused. The resolved key is captured once, so the callback logs the same
     * key that the manager received.
     */
    override fun requestAd(placementId: String, slotId: String, listener: AdBannerListener) {
        val key = resolveAlias(slotId)
        cache.showRoute(key) { event -> dispatchLoadResult(key, listener, event) }
    }

    override fun showSplashAd(placementId: String, slotId: String, holder: ActivityHolder?, listener: AdListener) {
        // This is null when holder is null or its activity is not a LifecycleOwner, and either
        // case leads to the failure branch.
        val lifecycle = holder?.getActivity() as? LifecycleOwner
        val presenter = holder?.let { createPresenter(it) }
        if (lifecycle != null && presenter != null) {
            val key = resolveAlias(slotId)
            cache.loadAd(key, presenter, lifecycle) { event ->
                dispatchAdEvent(key, listener, event)
            }
        } else {
            // In this branch the manager is never called, and the listener gets code 404 during
            // this call.
            TraceLog.log(StringDecoder.decode(byteArrayOf(), 244))
            listener.onAdFailedToLoad(404, StringDecoder.decode(byteArrayOf(), 15))
        }
    }

    override fun loadRewardAd(placementId: String, slotId: String, holder: ActivityHolder?, config: AdConfig?, listener: AdListener) {
        // config goes unused. isAdCached resolves the alias itself, so the raw slotId is passed
        // both here and to showSplashAd.
        if (isAdCached(slotId)) {
            showSplashAd(placementId, slotId, holder, listener)
        } else {
            // Not cached yet: load first, then show
            requestAd(placementId, slotId, object : AdBannerListener {
                override fun onAdShown() {
                    super.onAdShown()
                    // The caller's listener gets its events only from the show path started here.
                    showSplashAd(placementId, slotId, holder, listener)
                }

                override fun onAdError(code: Int, message: String) {
                    super.onAdError(code, message)
                    // For an ERROR route this code is always 404, since dispatchLoadResult sets
                    // it.
                    listener.onAdFailedToLoad(code, message)
                }
            })
        }
    }

    override fun loadAdWithCheck(
        placementId: String,
        slotId: String,
        holder: ActivityHolder?,
        rendererType: Int,
        listener: AdListener,
    ) {
        // Uses the same ready-check and load-then-show pattern as loadRewardAd, with rendererType
        // passed on to the show step.
        if (isAdCached(slotId)) {
            showAdInActivity(placementId, slotId, holder, rendererType, listener)
        } else {
            // Not cached yet: load first, then show
            requestAd(placementId, slotId, object : AdBannerListener {
                override fun onAdShown() {
                    super.onAdShown()
                    showAdInActivity(placementId, slotId, holder, rendererType, listener)
                }

                override fun onAdError(code: Int, message: String) {
                    super.onAdError(code, message)
                    listener.onAdFailedToLoad(code, message)
                }
            })
        }
    }

    fun showAdInActivity(
        placementId: String,
        slotId: String,
        holder: ActivityHolder?,
        rendererType: Int,
        listener: AdListener,
    ) {
        val lifecycle = holder?.getActivity() as? LifecycleOwner
        val presenter = holder?.let { createPresenter(it) }
        if (lifecycle != null && presenter != null) {
            val key = resolveAlias(slotId)
            // This loadAd call also takes a renderer built from rendererType.
            cache.loadAd(
                key,
                presenter,
                lifecycle,
                createRenderer(rendererType),
            ) { event -> dispatchSplashEvent(key, listener, event) }
        } else {
            TraceLog.log(StringDecoder.decode(byteArrayOf(), 84))
            listener.onAdFailedToLoad(404, decryptString(byteArrayOf(), 144))
        }
    }

    /**
     * Expects an unresolved slot id; passing a key that was already resolved would resolve it a
     * second time.
     */
    override fun isAdCached(key: String): Boolean =
        cache.isReady(resolveAlias(key))
}
