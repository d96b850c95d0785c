/*
 * Shows a sequence of up to four ad pages in the fragment's container, driven by a task queue
 * built in onActivityCreated. The OverlayConfig read from the arguments supplies one text per
 * page. getPageUrl resolves that text to an ad key, loadPage shows the ad through AdManager and
 * prefetches the next page, and handleResult reports click events to StatsTracker and decides when
 * a page's step is done. loadCount counts NEXT clicks and is passed to the callback given to
 * newInstance when the view is destroyed.
 */
package app.fragment.menu.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.router.service.resolveAlias
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.cache.scheduler.TaskQueue
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.logging2.AppLogger
import app.model.OverlayConfig
import app.navigation.arouter.createFlowCollector
import app.page.controller.Route
import app.page.model.ClickEvent
import app.scan.apps.StatsTracker
import app.ui.base6.BaseActivity2
import app.core.common.ui.base.component.BaseFragment
import app.view.binding.AnalyticsHub
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageFragment : BaseFragment<AnalyticsHub>() {
    private lateinit var pageArgs: OverlayConfig
    /**
     * Set only by newInstance; onDestroyView calls it with loadCount and then clears it, so a
     * fragment made with the plain constructor reports nothing.
     */
    private var resultCallback: ValueCallback2<Int>? = null
    /**
     * Incremented only on ClickEvent.NEXT; no other event changes it.
     */
    private var loadCount = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AnalyticsHub {
        return AnalyticsHub.inflate(
            inflater,
            container,
            false
        )
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args: OverlayConfig? = getArguments()?.getParcelable<OverlayConfig?>(StringDecoder.decode(byteArrayOf(), 136))
        // Without the OverlayConfig argument the screen closes and no queue is built, so pageArgs
        // stays uninitialised; every later reader of pageArgs relies on this early return.
        if (args == null) {
            closeHost()
            return
        }
        pageArgs = args

        val scope = viewScope()
        val queue: TaskQueue = TaskQueue.factory()
        // Both hooks share the same Runnable, so the host is closed whichever hook the queue runs.
        queue.before = Runnable({ closeHost() })
        queue.after = queue.before

        // short pause before the first page is shown
        createFlowCollector(this, queue) { c ->
            viewScope().launch {
                delay(1000L)
                c.resumeWith(Result.success(true))
            }
        }
        // each page step lets the queue continue once the page has been handled
        createFlowCollector(this, queue) { c ->
            loadPage(1, true, ValueCallback2 { success: Boolean ->
                c.resumeWith(Result.success(true))
            })
        }

        // Pages 2 to 4 pass isNeedCheck false, so they are shown only if AdManager reports the key
        // ready; page 1 skips that check. Each step resumes with true whatever success is
        // reported, so a page that is not shown does not block the later ones.
        createFlowCollector(this, queue) { c ->
            loadPage(2, false, ValueCallback2 { success: Boolean ->
                c.resumeWith(Result.success(true))
            })
        }

        createFlowCollector(this, queue) { c ->
            loadPage(3, false, ValueCallback2 { success: Boolean ->
                c.resumeWith(Result.success(true))
            })
        }

        createFlowCollector(this, queue) { c ->
            loadPage(4, false, ValueCallback2 { success: Boolean ->
                c.resumeWith(Result.success(true))
            })
        }

        // Draining starts in the view scope only after all five steps have been registered.
        scope.launch {
            queue.drain()
        }
    }

    /**
     * Page 5 maps to null in getPageUrl, so the prefetch requested after page 4 returns without
     * loading anything.
     */
    private fun prefetchPage(page: Int) {
        val url = getPageUrl(page)
        if (url == null || url.isEmpty()) return
        AdManager.getInstance().loadTag(url)
    }


    private val logger: AppLogger.TaggedLogger
        get() = AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 205))

    /**
     * Example: page 3 reads pageArgs.text and passes it through resolveAlias; a page outside 1..4,
     * or a null field, gives null.
     */
    private fun getPageUrl(page: Int): String? {
        val text = when (page) {
            1 -> pageArgs.tag
            2 -> pageArgs.label
            3 -> pageArgs.text
            4 -> pageArgs.title
            else -> null
        }
        // the slot names of the item's path resolve to the ad keys as AdRouteService resolves them (nothing shows another translation)
        return text?.let { resolveAlias(it) }
    }

    private fun loadPage(page: Int, isNeedCheck: Boolean, cb: ValueCallback2<Boolean>) {
        val url: String? = getPageUrl(page)
        logger.warnMessage(
            StringDecoder.decode(
                byteArrayOf(),
                179
            ) + page + decryptString(byteArrayOf(), 90) + url
        )
        // A null or empty key reports false at once, which completes the page's queue step without
        // showing anything.
        if (url == null || url.isEmpty()) {
            cb.accept(false)
            return
        }
        if (isNeedCheck || AdManager.getInstance().isReady(url)) {
            AdManager.getInstance().loadAd(
                url,
                HostFactory.create(this.binding.container),
                requireActivity()
            ) { result -> this.handleResult(cb, result) }

            // The prefetch is requested right after loadAd is called, not after its result
            // arrives.
            prefetchPage(page + 1)
        } else {
            logger.warnMessage(StringDecoder.decode(byteArrayOf(), 122))
            cb.accept(false)
        }
    }

    /**
     * Only SUBMIT and SKIP call cb, and both pass true; NEXT and BACK only record stats (NEXT also
     * increments loadCount) and do not complete cb.
     */
    private fun handleResult(
        cb: ValueCallback2<Boolean>,
        result: Route<*>
    ) {
        logger.warnMessage(
            decryptString(
                byteArrayOf(),
                126
            ) + tag + decryptString(byteArrayOf(), 237) + result
        )
        when (result.event) {
            ClickEvent.NEXT -> {
                loadCount++
                StatsTracker.trackEventWithParams(
                    pageArgs.getName(),
                    mapOf(StringDecoder.decode(byteArrayOf(), 98) to
                        StringDecoder.decode(byteArrayOf(), 91) + this.tag + StringDecoder.decode(byteArrayOf(), 22))
                )
            }

            ClickEvent.SUBMIT -> {
                StatsTracker.trackEventWithParams(
                    pageArgs.getName(),
                    mapOf(decryptString(byteArrayOf(), 108) to
                        decryptString(byteArrayOf(), 211) + this.tag + StringDecoder.decode(byteArrayOf(), 144))
                )
                cb.accept(true)
            }

            ClickEvent.BACK -> {
                StatsTracker.trackEventWithParams(
                    pageArgs.getName(),
                    mapOf(decryptString(byteArrayOf(), 240) to
                        StringDecoder.decode(byteArrayOf(), 17) + this.tag + StringDecoder.decode(byteArrayOf(), 186))
                )
            }

            ClickEvent.SKIP -> {
                cb.accept(true)
            }

            else -> {}
        }
    }


    /**
     * Uses BaseActivity2.cancelScreen when available; any other activity is finished, and with no
     * activity attached nothing happens.
     */
    private fun closeHost() {
        val activity = getActivity()
        val baseActivity = if (activity is BaseActivity2) activity else null
        baseActivity?.cancelScreen()
        if (baseActivity == null) {
            getActivity()?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is read into a local and the field is then nulled, so it fires at most once
        // even if the view is destroyed again.
        val callback = resultCallback
        if (callback != null) {
            callback.accept(loadCount)
        }
        resultCallback = null
    }

    companion object {
        @JvmField
        val TAG: String? = decryptString(byteArrayOf(), 145)

        @JvmStatic
        fun newInstance(
            args: OverlayConfig,
            callback: ValueCallback2<Int>
        ): PageFragment {
            // onActivityCreated reads the config back from these arguments; if it is not found
            // there, the host closes.
            val bundle = Bundle()
            bundle.putParcelable(decryptString(byteArrayOf(), 29), args)
            val fragment = PageFragment()
            fragment.setArguments(bundle)
            fragment.resultCallback = callback
            return fragment
        }
    }
}
