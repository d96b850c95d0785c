package app.dialog.facade

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.controller.DialogManager

/** The "mine" tab's controls over the reward dialogs that [DialogManager] shows. */
class DialogFacade private constructor() {
    companion object {
        @JvmStatic
        val instance: DialogFacade by lazy { DialogFacade() }
    }

    private var enabled = false

    /** The switch row's badge: whether dialogs are switched on. */
    val status: String get() = enabled.toString()

    /** The amount the next dialog is shown for; each show raises it a step, so the kinds come in turn. */
    var token = 0f
        private set

    /** Switches the dialogs on or off. */
    fun refreshDialogs() {
        enabled = !enabled
        DialogManager.setShowing(enabled)
    }

    fun dismissAll() {
        enabled = false
        DialogManager.setShowing(false)
    }

    fun clearDialogs() {
        enabled = false
        token = 0f
        DialogManager.reset()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        DialogManager.show(fragmentManager, token)
        token += 30f
    }

    fun bindActivity(activity: FragmentActivity) {
        DialogManager.attachFragmentManager(activity.supportFragmentManager)
    }
}
