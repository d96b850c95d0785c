/*
 * Dialog over the lottie_text layout; tapping the subtitle dismisses with result -1 and tapping
 * the title dismisses with -2.
 */
package app.ui.screen

import app.ui.base3.BaseDialogFragment
import app.core.ui.view.setClickListener
import app.ui.binding3.LottieTextBinding
import com.ginkgo.android.R

class ActionFragment : BaseDialogFragment<LottieTextBinding>(R.layout.lottie_text) {
    override fun onCreated() {
        super.onCreated()
        binding.subtitleText.setClickListener { dismissWithResult(-1) }
        binding.titleText.setClickListener { dismissWithResult(-2) }
    }
}
