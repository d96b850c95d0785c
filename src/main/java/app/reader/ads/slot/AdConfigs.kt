package app.reader.ads.slot

import android.app.ActivityManager
import android.content.Context
import ad.session.AdSessionManager
import app.ui.base6.AppHolder

/**
 * The features that a result screen offers next: their controllers ([BaseDialogController], each opening one
 * feature) by feature id, and the mode that decides how many of them are offered.
 */
class AdConfigs private constructor() {

    /** How many features the result screens offer: [LITE] a short list, [STANDARD] and [FULL] the whole list. */
    enum class Mode { LITE, STANDARD, FULL }

    private val controllers = LinkedHashMap<Int, BaseDialogController>()

    /** Whether ads run in this session ([AdSessionManager.configure] sets it from the ad config). */
    val isEnabled: Boolean
        get() = AdSessionManager.getInstance().adsEnabled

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
