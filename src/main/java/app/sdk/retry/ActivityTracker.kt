/*
 * Hosts a feed fragment from a DPSdk draw widget and a media view from a ContentHost inside this
 * routed fragment. initViews waits for a MutableStateHolder's loading flag to turn true, then
 * builds the draw fragment and adds it to the child container when no fragment with the lookup tag
 * exists. onFirstResume attaches the media view and merges two Boolean LiveData sources into a
 * mediator that pauses the feed while any source is true and resumes it otherwise. Widget page
 * changes drive ad reporting, interstitial display and RetryTracker's index, and lifecycle pause,
 * resume and destroy are forwarded to the feed fragment and the media host.
 */
package app.sdk.retry

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import app.ads.config.AdEventReporter
import app.ads.show.InterstitialController
import app.binding.core.contract.host.ContentHost
import app.binding.core.contract.state.holder.StateHolder
import app.binding.core.contract.viewmodel.MutableStateHolder
import app.codec2.decryptString
import app.context2.FragmentUtils
import app.databinding.core.FragmentNavigator
import app.databinding.core.StatusBarHelper
import app.provider.ClassLoaderHelper
import app.sdk.init.Logger
import app.sdk.retry.databinding.VideoMediaBinding
import app.ui.base3.BaseFragment
import app.viewmodel.DefaultViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

@Router(path = "/video/media/fragment")
class ActivityTracker : BaseFragment<VideoMediaBinding, DefaultViewModel>(R.layout.fragment_video_media) {

    /**
     * Both models are looked up through ClassLoaderHelper on first access and may be null, so
     * every use goes through a safe call.
     */
    private val mediaModelLazy = lazy(MediaModelProvider)
    private val pageModelLazy = lazy(PageModelProvider)
    /**
     * Built once on first read, and a null model leaves a null entry that observeSources and
     * onResume filter out. Because the array is cached, a model that is null on that first read
     * stays absent afterwards.
     */
    private val liveDataSourcesLazy = lazy {
        arrayOf<LiveData<Boolean>?>(
            peekMediaModel(this)?.loadingState(),
            getPageModelOf(this)?.isLoading()
        )
    }

    /**
     * Set by createDrawFragment and destroyed in onDestroy.
     */
    private var drawWidget: IDPWidget? = null
    // The first page change is not reported, only the ones that follow.
    private var firstPagePending = AtomicBoolean(true)
    /**
     * The fragment taken from drawWidget. pauseFragment and resumeFragment drive its visibility
     * hint and its pause and resume callbacks directly, and onResume reports a close only while it
     * is set.
     */
    private var contentFragment: Fragment? = null

    private val pageModel: StateHolder? get() = pageModelLazy.value
    private val mediaModel: ContentHost? get() = mediaModelLazy.value
    /**
     * The JvmName keeps this getter's JVM name from clashing with the private getLiveDataSources()
     * function, which would otherwise compile to the same signature.
     */
    @get:JvmName("liveDataSourcesArray")
    private val liveDataSources: Array<LiveData<Boolean>?> get() = liveDataSourcesLazy.value

    /**
     * Static helpers that forward to the instance's private members and add no logic of their own.
     */
    companion object {
        private fun getPageModelOf(tracker: ActivityTracker): StateHolder? = tracker.pageModel

        private fun peekMediaModel(tracker: ActivityTracker): ContentHost? = tracker.mediaModel

        private fun pauseFragmentOf(tracker: ActivityTracker) = tracker.pauseFragment()

        private fun resumeFragmentOf(tracker: ActivityTracker) = tracker.resumeFragment()

        private fun getFirstPageFlag(tracker: ActivityTracker): AtomicBoolean = tracker.firstPagePending

        private fun getContentFragmentOf(tracker: ActivityTracker) = tracker.contentFragment

        private fun setContentFragment(tracker: ActivityTracker, fragment: Fragment?) {
            tracker.contentFragment = fragment
        }

        private fun createFragmentFor(tracker: ActivityTracker, index: Int) = tracker.createDrawFragment(index)

        private fun getBindingOf(tracker: ActivityTracker) = tracker.binding

        private fun updateMediatorValue(sources: List<LiveData<Boolean>>, mediator: MediatorLiveData<Boolean>) {
            updateAnyTrue(sources, mediator)
        }

        /**
         * Recomputes from the current values of all sources, not just the one that changed. For
         * example, values true and null give true, so a false or null in one source never hides a
         * true in another.
         */
        private fun updateAnyTrue(sources: List<LiveData<Boolean>>, mediator: MediatorLiveData<Boolean>) {
            val anyTrue = sources.any { it.value == true }
            Logger.instance.log(StringDecoder.decode(byteArrayOf(), 227) + anyTrue)
            mediator.value = anyTrue
        }

        /**
         * Calls the function with the value; the lambdas passed here and to dispatchToObserver
         * decide whether the value is used.
         */
        private fun dispatchToHandler(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        private fun dispatchToObserver(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }
    }

    /**
     * Scoped to the activity, so this fragment shares its DefaultViewModel with other fragments of
     * the same activity.
     */
    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(requireActivity()).get(DefaultViewModel::class.java)
    }

    override fun initViews() {
        // RetryTracker is reset before the media model is refreshed and before any page change
        // from a new widget can update its index.
        RetryTracker.instance.reset()
        peekMediaModel(this)?.refresh()
        val stateHolder = ClassLoaderHelper.instance.getOrCreate(MutableStateHolder::class.java)
        stateHolder?.let {
            it.initialize(FragmentUtils.getAppContext())
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // Each true value builds a new draw fragment.
            it.loading?.observe(viewLifecycleOwner) { visible ->
                if (visible) {
                    Logger.instance.log(StringDecoder.decode(byteArrayOf(), 134))
                    // Half the status bar height becomes the title top margin. For example, a 48px
                    // status bar gives 24.
                    val height = StatusBarHelper.getStatusBarHeight(requireContext())
                    // createDrawFragment already stores contentFragment, so this stores the same
                    // value a second time.
                    val fragment = createFragmentFor(this, height / 2)
                    setContentFragment(this, fragment)
                    getContentFragmentOf(this)?.let { f ->
                        if (childFragmentManager.findFragmentByTag(
                                decryptString(
                                    byteArrayOf(),
                                    155
                                )
                            ) == null
                        ) {
                            Logger.instance.log(StringDecoder.decode(byteArrayOf(), 47))
                            FragmentNavigator.showFragment(
                                childFragmentManager,
                                f,
                                getBindingOf(this).fragmentContainer.id,
                                decryptString(byteArrayOf(), 9)
                            )
                        }
                    } ?: Logger.instance.log(decryptString(byteArrayOf(), 166))
                }
            }
        }
    }

    /**
     * Runs once. The media view is added to contentContainer before attach hands the host the view
     * lifecycle owner and the child fragment manager.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        peekMediaModel(this)?.let { media ->
            val mediaView = media.createView(requireContext(), viewLifecycleOwner)
            getBindingOf(this).contentContainer.addView(mediaView)
            media.attach(viewLifecycleOwner, childFragmentManager)
        }
        // A true error flag from the page model dismisses the media host.
        getPageModelOf(this)?.isError()?.observe(viewLifecycleOwner) { ready ->
            if (ready) peekMediaModel(this)?.dismiss()
        }
        // The pause and resume mediator starts only after the media view is attached.
        observeSources(*getLiveDataSources())
    }

    /**
     * Returns the widget's fragment, or null. The fragment starts paused through pauseFragment, so
     * it plays only once the mediator or onResume resumes it.
     */
    private fun createDrawFragment(headerOffset: Int): Fragment? {
        val paramsObject = DPWidgetDrawParams.obtain()
            .adOffset(49)
            .hideClose(true, null)
            .listener(object : IDPDrawListener() {
                override fun onDPPageChange(position: Int, extras: Map<String, Any>?) {
                    super.onDPPageChange(position, extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 57) + position + ".")
                    // The flag starts true, so the first page change only clears it and later
                    // changes each report an open. Every change, the first included, shows the
                    // interstitial for its position and updates RetryTracker.
                    if (!getFirstPageFlag(this@ActivityTracker).get()) {
                        AdEventReporter.reportOpen()
                    }
                    getFirstPageFlag(this@ActivityTracker).set(false)
                    InterstitialController.show(position, requireActivity())
                    RetryTracker.instance.onIndexChanged(position)
                }

                override fun onDPVideoCompletion(extras: Map<String, Any>?) {
                    super.onDPVideoCompletion(extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 28))
                }

                // Continue and pause events from the video are mirrored to the media host.
                override fun onDPVideoContinue(extras: Map<String, Any>?) {
                    super.onDPVideoContinue(extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 145))
                    peekMediaModel(this@ActivityTracker)?.resume()
                }

                override fun onDPVideoOver(extras: Map<String, Any>?) {
                    super.onDPVideoOver(extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 43))
                }

                override fun onDPVideoPause(extras: Map<String, Any>?) {
                    super.onDPVideoPause(extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 15))
                    peekMediaModel(this@ActivityTracker)?.pause()
                }

                override fun onDPVideoPlay(extras: Map<String, Any>?) {
                    super.onDPVideoPlay(extras)
                    Logger.instance.log(decryptString(byteArrayOf(), 4))
                }
            })
        paramsObject.titleTopMargin(headerOffset)
        paramsObject.mSearchLayoutTopMargin = 30000
        // Each call creates a new widget and overwrites both drawWidget and contentFragment.
        drawWidget = DPSdk.factory().createDraw(paramsObject)
        contentFragment = drawWidget?.fragment
        pauseFragment()
        Logger.instance.log(
            StringDecoder.decode(byteArrayOf(), 102) + contentFragment +
                StringDecoder.decode(byteArrayOf(), 89) + isVisible + StringDecoder.decode(
                    byteArrayOf(),
                    177
                ) + lifecycle.currentState
        )
        return contentFragment
    }

    private fun getLiveDataSources(): Array<LiveData<Boolean>?> = liveDataSources

    /**
     * Null sources are dropped. If none remain, no mediator is built and the fragment keeps
     * whatever state it is in.
     */
    private fun observeSources(vararg sources: LiveData<Boolean>?) {
        val validSources = sources.filterNotNull()
        if (validSources.isEmpty()) return

        // The mediator is true while any of the sources is true.
        val mediator = MediatorLiveData<Boolean>()
        validSources.forEach { source ->
            mediator.addSource(source) { dispatchToHandler({ updateMediatorValue(validSources, mediator) }, it) }
        }
        // Sets an initial value right away, so the observer gets a pause or resume decision before
        // any source emits.
        updateAnyTrue(validSources, mediator)

        // True pauses the feed. False or null resumes it.
        val observer: (Boolean?) -> Unit = { active ->
            Logger.instance.log(StringDecoder.decode(byteArrayOf(), 81) + active)
            if (active == true) pauseFragmentOf(this) else resumeFragmentOf(this)
        }

        // Observed with the view lifecycle owner, so decisions stop when the view is destroyed.
        mediator.observe(viewLifecycleOwner) { dispatchToObserver({ observer(it as Boolean?) }, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The widget is destroyed here, not in onDestroyView, and the media model is refreshed as in
     * initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.instance.log(decryptString(byteArrayOf(), 167))
        drawWidget?.destroy()
        peekMediaModel(this)?.refresh()
    }

    /**
     * Drives the child fragment's callbacks directly rather than through the fragment manager,
     * then pauses the media host.
     */
    private fun pauseFragment() {
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 185))
        contentFragment?.userVisibleHint = false
        contentFragment?.onPause()
        peekMediaModel(this)?.pause()
    }

    /**
     * A lifecycle pause always pauses the feed, whatever the sources hold.
     */
    override fun onPause() {
        super.onPause()
        Logger.instance.log(decryptString(byteArrayOf(), 239))
        pauseFragment()
    }

    private fun resumeFragment() {
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 79))
        contentFragment?.userVisibleHint = true
        contentFragment?.onResume()
        peekMediaModel(this)?.resume()
    }

    /**
     * Resumes only when no source is currently true, matching the mediator. For example, a true
     * loadingState keeps the feed paused even though this fragment resumed.
     */
    override fun onResume() {
        super.onResume()
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 41))
        val sources = getLiveDataSources().filterNotNull()
        val blocked = sources.any { it.value == true }
        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 138) + blocked)
        if (!blocked) resumeFragment()

        // Reports a close on every resume once contentFragment is set.
        if (contentFragment != null) {
            AdEventReporter.reportClose()
        }
    }
}
