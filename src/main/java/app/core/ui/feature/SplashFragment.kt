/*
 * Runs a splash screen that waits for the active request's result, then either shows an ad in
 * adContainer or emits a negative code through the IntPresenter and removes itself. A 5000 ms
 * timer started in onActivityCreated emits -3 unless a load result arrives first and cancels it.
 * Ad events map to codes: -1 for dismiss, -2 for error and -3 for timeout, and the error and
 * timeout cases also remove the fragment. showInContainer hands the presenter's Observable<Int> to
 * the caller.
 */
package app.core.ui.feature

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.codec2.decryptString
import app.ads.manager.AdManager
import app.page.controller.Route
import app.page.model.ClickEvent
import app.ads.manager.RequestManager
import app.core.model.ApiResponse
import ui.databinding.layout.SplashBinding
import app.dialog2.IntPresenter
import app.logging2.AppLogger
import app.framework.android.kit.ui.base.BaseFragment
import app.cache.scheduler.TaskScope
import app.framework.android.kit.ui.view.removeFromParent
import app.monitor.core.EventLogger
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Observable
import uikit.view.ext.setBackgroundCompat

class SplashFragment : BaseFragment<SplashBinding>() {
    private val viewModel by lazy { IntPresenter(this) }
    private var countDownTimer: TaskScope.CancelSignal? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 205))

        // Runs on the fragment's scope; if 5000 ms pass with no load result, onTimeout emits -3.
        countDownTimer = TaskScope(scope).schedule(5000) {
            onTimeout(this)
        }
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    fun showInContainer(fm: FragmentManager): Observable<Int> {
        return viewModel.showInContainer(fm, android.R.id.content, decryptString(byteArrayOf(), 159), this)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observation follows the view's lifecycle rather than
        // the fragment's.
        RequestManager.instance.getActiveRequest().observe(viewLifecycleOwner) {
            onLoadResult(this, it)
        }
    }

    private fun showAd() {
        val adName = decryptString(byteArrayOf(), 116)
        // The callback receives each Route from the ad container and passes it to handleEvent.
        AdManager.getInstance().createViewGroupContainer(
            adName,
            binding.adContainer,
            this.viewLifecycleOwner,
        ) {
            handleEvent(this, it)
        }
    }

    private fun removeFragment() {
        // the parent manager is gone once the fragment is detached
        val fm = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        fm?.run {
            val transaction = beginTransaction()
            transaction.remove(this@SplashFragment)
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // where commit would throw.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(): SplashFragment {
            val args = Bundle()
            return SplashFragment().also { it.arguments = args }
        }

        /**
         * Emits -3 but leaves the fragment attached; only a failed load or an ERROR or TIMEOUT ad
         * event removes it.
         */
        private fun onTimeout(instance: SplashFragment) {
            AppLogger.traceMessage(decryptString(byteArrayOf(), 20).toString())
            instance.viewModel.emit(-3)
        }

        private fun onLoadResult(instance: SplashFragment, response: ApiResponse<*>) {
            // Cancelling first keeps the timer from emitting a second -3 once a result is in.
            instance.countDownTimer?.cancel()

            if (response.isSuccess()) {
                instance.showAd()
            } else {
                instance.viewModel.emit(-3)
                instance.removeFragment()
            }
        }

        private fun handleEvent(instance: SplashFragment, event: Route<*>) {
            AppLogger.traceMessage(decryptString(byteArrayOf(), 174) + event.event)
            when (event.event) {
                // DISMISS emits -1 but keeps the fragment in place, unlike ERROR and TIMEOUT.
                ClickEvent.DISMISS -> instance.viewModel.emit(-1)

                ClickEvent.ERROR -> {
                    AppLogger.fatal(decryptString(byteArrayOf(), 134).toString())
                    instance.viewModel.emit(-2)
                    instance.removeFragment()
                }

                ClickEvent.TIMEOUT -> {
                    instance.viewModel.emit(-3)
                    instance.removeFragment()
                }

                ClickEvent.SHOW -> {
                    // Color int -1 is 0xFFFFFFFF, opaque white, set once the ad shows; the close
                    // view is then detached.
                    instance.binding.adContainer.setBackgroundCompat(ColorDrawable(-1))
                    instance.binding.ivAdClose.removeFromParent()
                }

                else -> {
                }
            }
        }
    }
}
