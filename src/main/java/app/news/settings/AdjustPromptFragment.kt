/*
 * Shows a prompt dialog and logs its display when created. Tapping the title text records a "now"
 * choice and dismisses with result 1. Tapping the value text records a stop and dismisses with -1.
 */
package app.news.settings

import com.ginkgo.android.R
import app.ui.base3.BaseDialogFragment
import app.core.ui.ext.setOnSafeClick
import app.binding.dialog.part.GuideScaleFontBindingBase
import app.font.viewmodel.tracking.WordFlowTracker

class AdjustPromptFragment : BaseDialogFragment<GuideScaleFontBindingBase>(R.layout.g_d) {

    override fun onCreated() {
        WordFlowTracker.trackGuideShow()
        with(binding) {
            titleText.setOnSafeClick {
                WordFlowTracker.trackGuideNow()
                dismissWithResult(1)
            }
            valueText.setOnSafeClick {
                WordFlowTracker.trackGuideStop()
                dismissWithResult(-1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
