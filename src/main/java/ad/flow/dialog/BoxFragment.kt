/*
 * A loading dialog that starts an ad preload in its view model, shows progress in the bar, and
 * dismisses with 1 when the ad loads or -1 when loading fails. The icon and title overrides are
 * read only in onCreated, so they must be set before the dialog is created.
 */
package ad.flow.dialog

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseDialogFragment
import app.ui.redpacket.binding.ProgressTextBinding
import com.ginkgo.android.R

class BoxFragment : BaseDialogFragment<ProgressTextBinding>(R.layout.jq8) {

    /**
     * The view model is scoped to this fragment, so its preload state lasts only as long as the
     * dialog.
     */
    internal val viewModel: AdPreloadViewModel by lazy {
        ViewModelProvider(this).get(AdPreloadViewModel::class.java)
    }

    /**
     * The value -1 means no override, and the layout's own icon is kept.
     */
    private var imageRes: Int = -1
    private var message: String = ""

    override fun onCreated() {
        super.onCreated()
        viewModel.preloadAd()
        viewModel.preloadAdWithProgress(onProgressUpdate = {
            binding.progressBar.progress = it
        }, onAdLoaded = {
            dismissWithResult(1)
        }, onAdLoadFail = {
            dismissWithResult(-1)
        })

        if (imageRes != -1) {
            binding.iconImage.setImageResource(imageRes)
        }
        if (message.isNotEmpty()) {
            binding.titleText.text = message
        }
    }

    fun setImageRes(@DrawableRes imageRes: Int) {
        this.imageRes = imageRes
    }

    fun setMessage(msg: String) {
        this.message = msg
    }

}
