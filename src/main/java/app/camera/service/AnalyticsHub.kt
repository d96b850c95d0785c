/*
 * Hosts a container that shows one of two routed child fragments, chosen by the view model's
 * permission state. initViews posts the container id to brightnessLevel and observes
 * permissionGranted, sending each emission to updateFragment. onResume asks the view model to
 * refresh that state each time the fragment comes back to the foreground, so a change made
 * elsewhere reaches the observer.
 */
package app.camera.service

import androidx.lifecycle.ViewModelProvider
import app.context2.FragmentUtils
import app.camera.preview.BaseFrameLayoutBinding
import com.tk.pws.StringDecoder as DecryptKt
import app.databinding.core.FragmentNavigator
import app.permission.brightness.BrightnessPermissionViewModel
import app.ui.base3.BaseFragment
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

@Router(path = "/big_font_content_01/home/path")
class AnalyticsHub: BaseFragment<BaseFrameLayoutBinding, BrightnessPermissionViewModel>(R.layout.c9m) {

    override fun createViewModel(): BrightnessPermissionViewModel {
        return ViewModelProvider(this).get(BrightnessPermissionViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        val context = binding.root.context
        // The refresh is what makes permissionGranted emit again after the user returns.
        viewModel.refreshPermission(context)
    }

    override fun initViews() {
        viewModel.brightnessLevel.postValue(R.id.au9)
        val data = viewModel.permissionGranted
        data.observe(this) {
            updateFragment(it)
        }
    }

    var lastShown: Boolean? = null

    // Puts one of two routed fragments into the container, depending on the observed state.
    private fun updateFragment(granted: Boolean?) {
        if (lastShown == granted) return
        // A null state shows nothing and leaves the container as it was.
        granted ?: return
        val context = binding.root.context
        val fragment = if (granted) {
            FragmentUtils.createFragment(context, DecryptKt.decryptString(byteArrayOf(), 208))
        } else {
            FragmentUtils.createFragment(context, DecryptKt.decryptString(byteArrayOf(), 252))
        }
        // createFragment may return null, and then the container keeps its current child.
        fragment?.let { FragmentNavigator.showFragment(childFragmentManager, it, R.id.au9) }
    }

}
