/*
 * Shows at most one tracked dialog at a time and picks its kind from an amount band. show returns
 * at once unless setShowing(true) was called. It maps the amount to a DialogType, dismisses an
 * open dialog of a different type with -1, and ignores a repeat of the open type. Otherwise it
 * shows the matching fragment. When that dialog's result arrives, the caller's callback runs, and
 * the tracked dialog and the visibility flag are cleared. reset drops the fragment manager, the
 * showing flag and the tracked dialog.
 */
package app.dialog.controller

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.context2.AppLogger
import app.redpacket.feature.ui.AssetListFragment
import app.redpacket.ui.RedPacketFragment
import app.redpacket.ui.WithdrawResultFragment
import app.ui.base3.BaseDialogFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

object DialogManager {
    private val showing = AtomicBoolean(false)
    private val dialogState = MutableLiveData<Boolean>()

    var fragmentManager: FragmentManager? = null
        private set
    private var currentDialog: Pair<DialogType, BaseDialogFragment<out ViewDataBinding>>? = null

    fun setShowing(boolean: Boolean) {
        showing.set(boolean)
    }

    fun attachFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    val dialogStateView: LiveData<Boolean> = dialogState

    fun show(fragmentManager: FragmentManager, amount: Float, callback: ((Int) -> Unit)? = null) {
        if (!showing.get()) return

        val dialogType: DialogType? = when {
            // For example, 50 is 16 away from 66, so it is Standard. 62 is 4 away, so it is Near.
            // 66 or more is Over, and negatives produce null.
            amount >= 0 && amount < 66F && abs(66F - amount) > 6F -> DialogType.StandardType
            amount >= 0 && amount < 66F && abs(66F - amount) in 0F..6F -> DialogType.NearType
            amount >= 66F -> DialogType.OverType
            else -> {
                null
            }
        }
        if (dialogType == null) {
            logError("dialogType: $dialogType  invalid")
            return
        }
        if (currentDialog?.first.isDifferentType(dialogType)) {
            currentDialog?.second?.dismissWithResult(-1)
            currentDialog = null
            // postValue only keeps the latest pending value, so observers may see only the true
            // posted below.
            dialogState.postValue(false)
        }

        // Keeps a second show of the same type from stacking another fragment.
        if (currentDialog?.first == dialogType) return

        val dialogFragment = when (dialogType) {
            DialogType.StandardType -> AssetListFragment()
            DialogType.NearType -> RedPacketFragment()
            DialogType.OverType -> WithdrawResultFragment()
        }
        // Recorded before showing so that repeat calls hit the same-type check.
        currentDialog = Pair(dialogType, dialogFragment)

        dialogFragment.showForResult(fragmentManager, "$dialogType").subscribe { result ->
            callback?.invoke(result)
            currentDialog = null
            dialogState.postValue(false)
        }

        dialogState.postValue(true)
    }

    private fun DialogType?.isDifferentType(otherType: DialogType?): Boolean {
        // With nothing open there is nothing to replace.
        if (this == null) return false
        return this != otherType
    }

    fun logError(msg: String) {
        AppLogger.logWarning("red_dialog --> $msg")
    }

    fun reset() {
        fragmentManager = null
        showing.set(false)
        dialogState.postValue(false)
        currentDialog = null
    }
}
