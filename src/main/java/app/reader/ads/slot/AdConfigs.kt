package app.reader.ads.slot

import android.app.ActivityManager
import android.content.Context
import ad.session.AdSessionManager
import app.cache.clean.BaseCheck
import app.cache.clean.AdContainer
import app.cache.clean.CacheCleanPage
import app.cache.clean.CacheCleanPage2
import app.cache.clean.DensityUtils
import app.cache.clean.FinalTutorialPage
import app.cache.clean.GuidePageOne
import app.cache.clean.GuidePageTwo
import app.cache.clean.PromoGuidePage
import app.cache.clean.RouteWrapper
import app.cache.clean.SettingsPage
import app.cache.clean.TutorialPage
import app.cache.clean.ColoredHintPage
import app.cache.clean.FeaturePageConfig
import app.cache.clean.FragmentLauncher
import app.cache.clean.IntroPage
import app.cache.clean.NavigablePageConfig
import app.cache.clean.PromoDialog
import app.cache.clean.PromoDialog2
import app.cache.clean.PromoFragmentDialog
import app.cache.clean.ReaderController
import app.cache.clean.RewardTaskProvider
import app.cache.clean.ShelfConfigFive
import app.cache.clean.ShelfConfigThirteen
import app.ui.base6.AppHolder

/**
 * The features that a result screen offers next: their controllers ([BaseDialogController], each opening one
 * feature) by feature id, and the mode that decides how many of them are offered.
 */
class AdConfigs private constructor() {

    /** How many features the result screens offer: [LITE] a short list, [STANDARD] and [FULL] the whole list. */
    enum class Mode { LITE, STANDARD, FULL }

    // Each feature controller under its feature id (the type that its spec names), made on first use
    private val controllers: LinkedHashMap<Int, BaseDialogController> by lazy {
        linkedMapOf(
            1 to RewardTaskProvider(), 2 to FeaturePageConfig(), 3 to CacheCleanPage(), 4 to GuidePageOne(),
            5 to ShelfConfigFive(), 6 to FinalTutorialPage(), 7 to ColoredHintPage(), 8 to CacheCleanPage2(),
            9 to TutorialPage(), 10 to BaseCheck(), 11 to GuidePageTwo(), 13 to ShelfConfigThirteen(), 14 to PromoFragmentDialog(), 15 to AdContainer(),
            16 to PromoGuidePage(), 17 to PromoDialog(),
            20 to NavigablePageConfig(), 21 to ReaderController(), 22 to IntroPage(), 23 to SettingsPage(), 25 to DensityUtils(),
            26 to RouteWrapper(), 28 to FragmentLauncher(), 29 to PromoDialog2()
        )
    }

    /** Whether ads run in this session ([AdSessionManager.configure] sets it from the ad config). */
    val isEnabled: Boolean
        get() = AdSessionManager.getInstance().adsEnabled

    /** Whether ads are off in this session: the pages' "charged" and "ad-free" state, the one state under both names. */
    val isAdFree: Boolean
        get() = !isEnabled

    /** The short list on low-memory devices, the whole list elsewhere. */
    fun getMode(): Mode {
        val am = AppHolder.instance.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (am?.isLowRamDevice == true) Mode.LITE else Mode.STANDARD
    }

    fun getControllers(): Map<Int, BaseDialogController> = controllers

    fun findEntry(id: Int): BaseDialogController? = controllers[id]

    /** Opens feature [id]; false when no controller has that id or its check said no. */
    fun launch(context: Context, id: Int): Boolean = findEntry(id)?.tryShowDialog(context) ?: false

    companion object instanceHolder {
        private val shared by lazy { AdConfigs() }

        fun getInstance(): AdConfigs = shared

        fun get(): AdConfigs = shared

        /** Which of the result screen's two dialog kinds may be shown. */
        val state = DialogSwitches()
    }

    /**
     * The result screen's dialog switches: [app.ui.main.dialog.ContentFragment] picks one of the kinds that are on at
     * random. Nothing in the app turns one on or off; the primary kind is on, the secondary one and its backup off.
     */
    class DialogSwitches {
        fun isPrimaryEnabled(): Boolean = true

        fun isSecondaryEnabled(): Boolean = false

        fun isSecondaryBackupEnabled(): Boolean = false
    }
}
