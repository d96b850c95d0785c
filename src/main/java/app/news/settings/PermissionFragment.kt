package app.news.settings

import com.ginkgo.android.R
import app.ui.base3.BaseDialogFragment
import app.core.ui.ext.setOnSafeClick
import app.binding.dialog.part.PermissionRemindBindingBase
import app.font.viewmodel.tracking.WordFlowTracker

class PermissionFragment : BaseDialogFragment<PermissionRemindBindingBase>(R.layout.a35) {

    override fun onCreated() {
        WordFlowTracker.trackLimitTipsShow()
        with(mBinding) {
            // Close dismisses before tracking, unlike the other buttons. Results: 0 close, 1 grant
            // permission, 2 modify app.
            ivClose.setOnSafeClick {
                dismissWithResult(0)
                WordFlowTracker.trackLimitTipsClose()
            }
            tvGrantPermission.setOnSafeClick {
                WordFlowTracker.trackLimitTipsApply()
                dismissWithResult(1)
            }
            tvModifyApp.setOnSafeClick {
                WordFlowTracker.trackLimitTipsStop()
                dismissWithResult(2)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
