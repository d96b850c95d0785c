package app.ads

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.didi.drouter.api.DRouter

/**
 * The screens' entry to ads: it loads and shows the ads of a placement through the [VideoAdController]
 * service that DRouter registers. The placement names come from that service.
 */
object AppConfig {
    private val main = Handler(Looper.getMainLooper())

    private fun controller(): VideoAdController? = DRouter.build(VideoAdController::class.java).getService()

    private fun name(pick: (VideoAdController) -> String): String = controller()?.let(pick).orEmpty()

    // The full-screen (interstitial / reward) placement: its ad type and its scene.
    @get:JvmName("categoryName") val category: String get() = name { it.videoType }
    @get:JvmName("keyName") val key: String get() = name { it.adType }
    val tag: String get() = key
    fun getCategory(): String = category
    fun getSubCategory(): String = key
    fun getCover(): String = category
    fun getDefaultName(): String = key

    // The in-page (feed / banner) placement: its position and its slot.
    @get:JvmName("labelName") val label: String get() = name { it.placementId }
    val description: String get() = slotId()
    fun getLabel(): String = label
    fun slotId(): String = name { it.slotId }
    fun placementId(): String = slotId()
    fun adSlot(): String = slotId()
    fun getAdUnitId(): String = slotId()
    fun sessionLazy(): Lazy<String> = lazy { slotId() }

    /** Loads the placement's ad ahead of showing it; the listener hears it shown (loaded) or failed. */
    fun play(category: String, key: String, listener: AdBannerListener) {
        controller()?.requestAd(category, key, listener) ?: listener.onAdError(-1, "no ad service")
    }

    /** Shows the placement's ad in [host], loading it first when it is not cached yet. */
    fun play(adTag: String, errorTag: String, host: ActivityHolder, renderType: Int, listener: AdListener) {
        controller()?.loadAdWithCheck(adTag, errorTag, host, renderType, listener) ?: listener.onAdFailedToLoad(-1, "no ad service")
    }

    /** Shows the placement's loaded full-screen ad in [host]. */
    fun playWithTag(category: String, tag: String, host: ActivityHolder, listener: AdListener) {
        controller()?.showSplashAd(category, tag, host, listener) ?: listener.onAdFailedToLoad(-1, "no ad service")
    }

    /** Loads when needed, then shows the placement's full-screen (reward) ad in [host]. */
    fun playWithCallback(category: String, subCategory: String, host: ActivityHolder, config: AdConfig?, listener: AdListener) {
        controller()?.loadRewardAd(category, subCategory, host, config, listener) ?: listener.onAdFailedToLoad(-1, "no ad service")
    }

    fun isCached(key: String): Boolean = controller()?.isAdCached(key) ?: false

    /** Shows the in-page ad in [host] after [delayMs], unless the screen is gone by then. */
    fun openWithLifecycle(lifecycle: Lifecycle, position: String, slot: String, host: ActivityHolder, delayMs: Int, listener: AdListener) {
        main.postDelayed({
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) play(position, slot, host, 0, listener)
        }, delayMs.toLong().coerceAtLeast(0L))
    }

    fun openWithLifecycle(lifecycle: Lifecycle, placement: String, session: Lazy<String>, host: ActivityHolder, delayMs: Int, listener: AdListener) =
        openWithLifecycle(lifecycle, placement, session.value, host, delayMs, listener)
}
