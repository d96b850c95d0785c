/*
 * Shows a button that opens the two-choice dialog and passes its result to a
 * PermissionResultCallback. That callback uses the companion functions to reach this fragment's
 * view model and, after a refusal, startPackageIntent. startPackageIntent shows a hint toast and
 * then starts an activity whose intent data is a Uri built from a scheme and this app's package
 * name.
 */
package app.camera.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.binding.core.util.ResourceHelper
import app.binding.mapper4.toast.ToastHelper
import com.tk.pws.StringDecoder as DecryptKt
import app.permission.brightness.BrightnessPermissionViewModel
import app.ui.base3.BaseFragment
import app.ui.ext.setOnClick
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.camera.preview.BaseButtonBinding

@Router(path = "/big_font_zoom_per/home/path")
class BigFontZoomFragment2: BaseFragment<BaseButtonBinding, BrightnessPermissionViewModel>(R.layout.zyo) {

    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this).get(BrightnessPermissionViewModel::class.java)
    }

    /**
     * Shows a hint toast, then starts an intent whose data points at this app's package.
     */
    fun startPackageIntent(context: Context) {
        ToastHelper.showToast(ResourceHelper.instance.getString(R.string.x3n));
        context.startActivity(Intent().apply {
            action = DecryptKt.decryptString(byteArrayOf(), 227)
            // With a null fragment part, fromParts gives a Uri of the form scheme:packageName.
            data = Uri.fromParts(StringDecoder.decode(byteArrayOf(), 155), context.packageName, null)
        })
    }

    /**
     * The value returned by subscribe is not kept, so the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initViews() {
        binding.button.setOnClick {
            // The clicked view's context is captured here and used later for the package intent.
            AdSlot2().showForResult(childFragmentManager, "")
                .subscribe(PermissionResultCallback(this@BigFontZoomFragment2, it.context))
        }
    }

    companion object {
        /**
         * These give the callback class access to the view model and the intent launcher through a
         * fragment instance.
         */
        @JvmStatic
        fun obtainViewModel(fragment: BigFontZoomFragment2): BrightnessPermissionViewModel = fragment.viewModel

        @JvmStatic
        fun launchPackageIntent(fragment: BigFontZoomFragment2, context: Context) = fragment.startPackageIntent(context)
    }

}
