/*
 * Dialog over the lottie_text_second layout that closes when either text is tapped, passing -1 for
 * the subtitle and -2 for the title to dismissWithResult.
 */
package app.ui.screen

import app.ui.base3.BaseDialogFragment
import app.core.ui.view.setClickListener
import app.ui.binding3.LottieTextSecondBinding
import com.ginkgo.android.R

class ActionDialogFragment : BaseDialogFragment<LottieTextSecondBinding>(R.layout.lottie_text_second) {
    override fun onCreated() {
        super.onCreated()
        binding.subtitleText.setClickListener { dismissWithResult(-1) }
        binding.titleText.setClickListener { dismissWithResult(-2) }
    }
}
