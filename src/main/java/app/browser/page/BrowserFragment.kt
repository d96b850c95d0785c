/*
 * Hosts a web page whose URL, title and cache flag come from route parameters held in an expiring
 * cache, set up through a view model shared at activity scope. The web view, an optional loaded
 * view from a router-resolved loader, and the current URL are handed to that view model before the
 * page is loaded. Back presses first go back through the web view's history and only then cancel
 * the screen. Scrolling past two thirds of the screen height reports the page URL once per
 * fragment instance.
 */
package app.browser.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.cache.scheduler.ExpiringCache
import app.browser.page.Navigator.RouteParams
import com.tk.pws.StringCipher as KotlinEndpoint
import app.core.common.AnalyticsHub
import app.core.common.ViewUtils.AppContextHolder
import app.logging2.AppLogger
import app.navigation.arouter.getCached
import app.router.core.service.event.ObjectEventProvider
import app.ui.base6.BaseActivity2
import app.ui.base6.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

class BrowserFragment : BaseFragment<AppContextHolder>() {

    /**
     * Resolved on first read and scoped to the activity, so it must not be read before the
     * fragment is attached, since requireActivity throws then.
     */
    private val viewModel: WebViewModel
        get() = viewModelLazy.value

    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }
    @JvmField var useCache = false
    var pageLoader: ViewLoader? = null
    @JvmField var pageUrl = ""
    @JvmField var pageTitle = ""
    @JvmField
    var defaultTitle = KotlinEndpoint.decryptString(byteArrayOf(), 140)
    /**
     * Per-instance guard read and set only in onScrollChanged, so each fragment reports at most
     * once.
     */
    private var reported = AtomicBoolean(false)

    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.goBack(binding.webView)) {
                // 正常的webview回退
            } else {
                // Disabling this callback lets later back presses fall through to other callbacks
                // instead of being caught here again.
                isEnabled = false
                AppLogger.traceMessage(KotlinEndpoint.decryptString(byteArrayOf(), 241))
                (activity as? BaseActivity2)?.let {
                    // If the activity is not a BaseActivity2, the callback is only disabled and
                    // nothing else happens.
                    it.scope.launch {
                        it.cancelScreen()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AppContextHolder {
        return AppContextHolder.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a cached RouteParams this returns before anything is bound, so no page loads and
        // no scroll listener is set.
        val cachedData = ExpiringCache.getInstance().getCached<Any>(KotlinEndpoint.decryptString(byteArrayOf(), 60)) as? RouteParams ?: return
        cachedData.applyTo(this)

        // Only replaces the loader when the router provides one
        (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 248)).navigation() as? ViewLoader)?.let { pageLoader = it }

        binding.viewModel = viewModel

        if (defaultTitle.isNullOrEmpty()) {
            defaultTitle = KotlinEndpoint.decryptString(byteArrayOf(), 173)
        }

        // With no loader, setupWebView gets a null view and bindLifecycle is skipped.
        val loadedView = pageLoader?.loadView(defaultTitle)
        viewModel.setupWebView(binding.webView, pageTitle, loadedView, useCache)
        loadedView?.bindLifecycle(requireActivity(), requireActivity(), binding.webView)
        viewModel.setCurrentUrl(pageUrl)

        binding.openButton.setOnClickListener { v ->
            viewModel.loadCurrentUrl(binding.webView)
        }

        binding.webView.loadUrl(pageUrl)

        setupScrollListener()
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener needs API 23, so older devices never send the scroll
        // report.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the web view are swallowed so teardown is not
        // interrupted.
        try {
            binding.webView.apply {
                stopLoading()
                destroy()
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        /**
         * Sends the page URL once, after the page has been scrolled past two thirds of the screen height.
         */
        private fun onScrollChanged(
            fragment: BrowserFragment,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            if (fragment.reported.get()) return
            // Integer math: with a 1920 pixel screen the threshold is 2 * 1920 / 3 = 1280, so
            // scrollY 1279 returns and 1280 reports.
            val screenHeight = ScreenUtils.getScreenSize(fragment.activity)[1]
            if (scrollY < 2 * screenHeight / 3) return
            (AnalyticsHub
                .getProvider(StringDecoder.decode(byteArrayOf(), 104)) as ObjectEventProvider?)
                ?.dispatchEvent(fragment.pageUrl)
            // Set even when no provider is found, so a missing provider also ends further checks.
            fragment.reported.set(true)
        }
    }
}
