/*
 * Base fragment that shows a page, chosen by the subclass's preview key, inside its own layout.
 * When the fragment is ready, it shows the loading view and asks the activity-scoped
 * FragmentLoaderViewModel for the matching fragment. A fragment that arrives goes into
 * fragmentContainer through the child fragment manager, and the loading view is hidden. If no
 * fragment arrives, the loading view stays and the response message goes into messageView.
 */
package app.core.ui.feature.fragment.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringDecoder as DecryptKt
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import ui.databinding.layout.PreviewBinding
import app.navigation2.AppLog2
import app.navigation2.FragmentNavigator
import app.ui.base.common.view.fragment.AnalyticsHub
import com.tk.pws.StringDecoder

//  用于在 Fragment 中挂载指定页面的公共基类。
abstract class ContentSlotFragment : AnalyticsHub<PreviewBinding>() {

    // 通过 ViewModel 获取 Fragment
    private val viewModel: FragmentLoaderViewModel by lazy {
        // The ViewModel is scoped to the activity, so every ContentSlotFragment in that activity
        // shares one loader. It is created lazily, on its first use in loadPreview.
        ViewModelProvider(requireActivity())[FragmentLoaderViewModel::class.java]
    }

    companion object {
        @JvmField
        val TAG: String = DecryptKt.decrypt(byteArrayOf(), 9)
    }

    abstract fun getPreviewKey(): String

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PreviewBinding {
        val binding = PreviewBinding.inflate(inflater, container, false)
        // Placeholder visibility is set only once, at inflation, so later changes to
        // shouldShowPlaceholder() have no effect on an existing view.
        if (shouldShowPlaceholder()) {
            binding.placeholderView.visibility = View.VISIBLE
        } else {
            binding.placeholderView.visibility = View.GONE
        }
        return binding
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        loadPreview()
    }

    open fun shouldShowPlaceholder(): Boolean {
        return false
    }

    private fun loadPreview() {
        AppLog2.logDebug(
            StringDecoder.decode(byteArrayOf(), 5),
            StringDecoder.decode(byteArrayOf(), 58) + getPreviewKey()
        )
        // The loading view is shown before the request, so it stays visible until showResult hides
        // it.
        showLoading()
        // 使用 ViewModel 加载 Fragment
        val activity: FragmentActivity = requireActivity()
        viewModel.requestFragment(
            activity = activity,
            previewKey = getPreviewKey(),
            onResult = ValueCallback2 { response ->
                showResult(response)
            }
        )
    }

    private fun showResult(response: ApiResponse<Fragment>) {
        val fragment = response.data
        if (fragment != null) {
            hideLoading()
            // The loaded fragment is placed in fragmentContainer, which nests it under this
            // fragment's own lifecycle.
            FragmentNavigator.addFragment(childFragmentManager, fragment, binding.fragmentContainer.id)
        } else {
            showLoading()
            binding.messageContainer.visibility = View.GONE
            // When the response carries no message, an empty string is shown.
            binding.messageView.text = response.message ?: ""
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
