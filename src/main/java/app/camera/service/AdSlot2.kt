/*
 * A dialog with two text choices that closes itself with result 0 for the first choice and 1 for
 * the second.
 */
package app.camera.service

import app.camera.preview.BaseTextBinding
import app.ui.base3.BaseDialogFragment
import app.ui.ext.setOnClick
import com.ginkgo.android.R

class AdSlot2: BaseDialogFragment<BaseTextBinding>(R.layout.nod) {

    override fun onViewReady() {
        binding.firstText.setOnClick {
            dismissWithResult(0)
        }
        binding.secondText.setOnClick {
            dismissWithResult(1)
        }
    }
}
