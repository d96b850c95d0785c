/*
 * Hosts an ad slot in a fragment stretched to screen width and reports the ad's outcome to an
 * optional observer. newInstance puts the slot id in the arguments and sets the observer and route
 * parameters as fields. onActivityCreated then waits one second and asks AdManager to load into
 * the ad container. Each result goes through handleResult, which calls the matching observer
 * method and closes the host on DONE and RETRY. A missing slot id closes the host at once.
 */
package app.cache.fragment.web

import ads.config.remote.AdSlotRoute
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.manager.AdManager
import app.cache.Logger
import app.cache.scheduler.ExpiringCache
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.navigation.ClickThrottle
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.page.model.StateObserver
import app.ui.banner.LottieBannerLayout
import app.ui.base6.AppDimens
import app.ui.base6.BaseActivity2
import app.ui.base6.BaseFragment
import app.view.binding.SplashBinding
import app.ads.manager.core.page.host.ViewGroupHost
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<SplashBinding>() {
	private var isAgreed = false
	private var callback: StateObserver? = null
	private var params: AdSlotRoute? = null

	/**
	 * Exactly one path runs: a BaseActivity2 host gets cancelScreen, and only a host of any other
	 * type is finished directly.
	 */
	private fun finishHostActivity() {
		val hostActivity = activity as? BaseActivity2
		hostActivity?.cancelScreen()
		hostActivity ?: activity?.finish()
	}

	private fun bindCloseButton() {
		ClickThrottle.setOnThrottledClickListener(binding.closeButton) {
			finishHostActivity()
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val slotId = arguments?.getString(argKey)
		if (slotId != null) {
			ExpiringCache.obtain()
			val key = decryptString(byteArrayOf(), 3)
			// A missing or non-Boolean cached value counts as not agreed.
			isAgreed = ExpiringCache.obtain().get(key) as? Boolean ?: false
			EventLogger.logEvent(StringDecoder.adEventName(), params?.toMap() ?: emptyMap())

			val layout = binding.root
			val layoutParams = layout.layoutParams
			// If the root has no layout params yet, the block is skipped and the inflated size is
			// kept.
			layoutParams?.apply {
				width = AppDimens.instance.screenWidth
				height = ViewGroup.LayoutParams.MATCH_PARENT
				layout.layoutParams = this
				layout.requestLayout()
			}
			// Runs on the main dispatcher because the load touches views and the view lifecycle
			// owner.
			scope.launch(Dispatchers.Main) {
				delay(1000)
				AdManager.getInstance().loadAd(
					route = slotId,
					host = ViewGroupHost(binding.adContainer),
					lifecycleOwner = viewLifecycleOwner,
					renderer = LottieBannerLayout(),
				) { tag ->
					handleResult(this@SplashFragment, tag)
				}
			}

			bindCloseButton()

		} else {
			finishHostActivity()
		}
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): SplashBinding = SplashBinding.inflate(inflater, container, false)

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropped here so the cache never holds views from a destroyed hierarchy.
		viewCache.clear()
	}

	/**
	 * Caches lookups by id; a failed lookup returns null without storing anything, so a later call
	 * searches again.
	 */
	private val viewCache = mutableMapOf<Int, View>()
	override fun findView(viewId: Int): View? {
		return viewCache.getOrPut(viewId) {
			view?.findViewById<View>(viewId) ?: return null
		}
	}

	companion object {
		private val logTag = StringDecoder.decodeText68()
		private val argKey = StringDecoder.decodedText46()

		@JvmStatic
		fun newInstance(
			slotId: String, params: AdSlotRoute,
			callback: StateObserver? = null,
		): SplashFragment {
			val fragment = SplashFragment()
			val args = Bundle()
			args.putString(argKey, slotId)
			fragment.arguments = args
			// These two are fields rather than arguments, so a fragment rebuilt by the framework
			// from its arguments has neither.
			fragment.callback = callback
			fragment.params = params
			return fragment
		}


		/**
		 * Sits in the companion, so it reaches the fragment's observer and close logic through the
		 * passed fragment.
		 */
		private fun handleResult(bottomScene: SplashFragment, value: Route<PageSession>) {

			Logger.provider.logger().warnMessage(
				logTag + " " + StringDecoder.resultLogText() + value
			)

			when (value.event) {
				ClickEvent.CONTENT -> {
					Logger.provider.logger().warnMessage(
						logTag + " " + StringDecoder.contentLogText() + " "
					)
					bottomScene.callback?.onContent()
				}

				ClickEvent.ERROR -> {
					Logger.provider.logger().warnMessage(
						logTag + " " + StringDecoder.errorLogText() + " "
					)
					bottomScene.callback?.onError()
				}

				ClickEvent.DONE -> {
					Logger.provider.logger().warnMessage(
						logTag + StringDecoder.decode(byteArrayOf(-112, -80), 102) + StringDecoder.doneLogText() + " "
					)
					bottomScene.callback?.onDone()
					bottomScene.finishHostActivity()
				}

				ClickEvent.RETRY -> {
					Logger.provider.logger().warnMessage(
						logTag + " " + StringDecoder.retryLogText() + " "
					)
					bottomScene.callback?.onRetry()
					bottomScene.finishHostActivity()
				}

				else -> Unit
			}
		}
	}
}
