/*
 * Shows a reminder dialog with three outcomes, each logged through WordFlowTracker. The icon
 * closes with result 0, the title text applies with 1, and the message text stops with 2.
 */
package app.news.settings

import com.ginkgo.android.R
import app.ui.base3.BaseDialogFragment
import app.core.ui.ext.setOnSafeClick
import app.binding.dialog.part.PermissionRemindBindingBase
import app.font.viewmodel.tracking.WordFlowTracker

class PermissionFragment : BaseDialogFragment<PermissionRemindBindingBase>(R.layout.a35) {

    override fun onCreated() {
        WordFlowTracker.trackLimitTipsShow()
        with(binding) {
            iconView.setOnSafeClick {
                // Unlike the other two buttons, this one logs its event after the dismissal call,
                // not before it.
                dismissWithResult(0)
                WordFlowTracker.trackLimitTipsClose()
            }
            titleText.setOnSafeClick {
                WordFlowTracker.trackLimitTipsApply()
                dismissWithResult(1)
            }
            messageText.setOnSafeClick {
                WordFlowTracker.trackLimitTipsStop()
                dismissWithResult(2)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
