/*
 * Turns a preview key into a Fragment and delivers it, wrapped in an ApiResponse, through a
 * callback. One specific key is served synchronously from the FontSettingsPresenter factory. Every
 * other key is looked up as a tab name through TabHelper and loaded on a coroutine. That path
 * turns missing tabs, empty streams and errors into failure responses.
 */
package app.core.ui.feature.fragment.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.tk.pws.StringDecoder as DecryptKt
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.fontscale.settings.FontSettingsPresenter
import app.tabs.helper.TabHelper
import com.tk.pws.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

//  用于通过 previewKey 加载页面片段的 ViewModel。
class FragmentLoaderViewModel : ViewModel() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 254)
    }

    /**
     * 加载Fragment
     */
    fun requestFragment(
        activity: FragmentActivity,
        previewKey: String,
        onResult: ValueCallback2<ApiResponse<Fragment>>
    ) {
        // For the matching key, the callback runs on the caller's thread before this method
        // returns. Other keys run in the activity's lifecycleScope, so their callback runs on the
        // main thread and is dropped if the activity is destroyed first.
        if (previewKey == DecryptKt.decrypt(byteArrayOf(), 78)) {
            // 同步加载
            loadFragmentSync(activity, previewKey, onResult)
        } else {
            // 异步加载
            activity.lifecycleScope.launch {
                val result = loadFragment(activity, previewKey)
                onResult.accept(result)
            }
        }
    }

    /**
     * 异步加载Fragment
     */
    private suspend fun loadFragment(
        activity: FragmentActivity,
        previewKey: String
    ): ApiResponse<Fragment> {
        val result = run {
            // An unknown tab name ends the run block early with a failure, so no stream is
            // created.
            val tab = TabHelper.findTabByName(previewKey)
                ?: return@run ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 227))
            val fragmentFlowable = TabHelper.createFragmentObservable(activity, tab)
            try {
                // This suspends until the stream emits its first fragment, or yields null if the
                // stream completes without emitting.
                val loadedFragment = fragmentFlowable.awaitFirstOrNull()
                if (loadedFragment != null) {
                    ApiResponse.success(loadedFragment)
                } else {
                    ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 213))
                }
            } catch (e: Throwable) {
                // Errors are printed and turned into a failure response instead of being rethrown.
                e.printStackTrace()
                ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 0))
            }
        }
        return result ?: ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 140))
    }

    /**
     * 同步加载Fragment
     */
    private fun loadFragmentSync(
        activity: FragmentActivity,
        previewKey: String,
        onResult: ValueCallback2<ApiResponse<Fragment>>
    ) {
        // previewKey is not passed on, so the fragment returned here does not depend on the key.
        val fragment =
            FontSettingsPresenter.getInstance() // the fragment factory that ResultsFragment and GuideFragment call in this form
                .createFragment(0, StringDecoder.decode(byteArrayOf(), 155))
        if (fragment != null) {
            onResult.accept(ApiResponse.success(fragment))
        } else {
            onResult.accept(ApiResponse.failure(message = DecryptKt.decrypt(byteArrayOf(), 126)))
        }
    }
}
