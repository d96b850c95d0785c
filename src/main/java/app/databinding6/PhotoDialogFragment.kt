/*
 * Dialog that dims the screen behind it and closes with result 1 when its text view is clicked.
 */
package app.databinding6

import android.view.Window
import app.ui.base3.BaseDialogFragment
import app.feature.base.util.bindClick
import app.ui.binding5.TextOnlyBinding
import com.ginkgo.android.R

class PhotoDialogFragment : BaseDialogFragment<TextOnlyBinding>(R.layout.zz_) {

    override fun onWindowCreated(window: Window) {
        super.onWindowCreated(window)
        // Makes the background 60% dark.
        window.setDimAmount(0.6f)
    }

    override fun onViewReady() {

        binding.textView.bindClick { v ->
            dismissWithResult(1)
        }
    }
}
