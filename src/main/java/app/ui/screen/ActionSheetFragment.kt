/*
 * Dialog over the lottie_text_alt layout that closes on a tap of either text: the subtitle gives
 * result -1 and the title -2.
 */
package app.ui.screen

import app.ui.base3.BaseDialogFragment
import app.core.ui.view.setClickListener
import app.ui.binding3.LottieTextAltBinding
import com.ginkgo.android.R

class ActionSheetFragment : BaseDialogFragment<LottieTextAltBinding>(R.layout.lottie_text_alt) {
    override fun onCreated() {
        super.onCreated()
        binding.subtitleText.setClickListener { dismissWithResult(-1) }
        binding.titleText.setClickListener { dismissWithResult(-2) }
    }
}
