/*
 * Shows a full-screen dialog page. Its toolbar displays the current entry's URL, and the footer
 * and content frames are filled by the shared view model's current item, using one ad loader
 * picked at random when the fragment is constructed. The view model is scoped to the activity, so
 * status changes made here are visible to the activity too. The toolbar navigation button and the
 * system back press both navigate to a route, set statusLiveData to true and finish the activity.
 * Only the back path logs the dialog state first.
 */
package app.ui.main.dialog

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.config.model.AdLoaderApi
import app.core.model.ValueCallback2
import app.helpers.ThemeUtils
import app.lottie.playback.AnimationViewModel
import app.monitor.core.EventLogger
import app.navigation.launcher.Router2
import app.reader.ads.slot.AdConfigs
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.AppBarContentBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.random.Random
import lib.image.loader.ImageLoader

class ContentFragment() :
    BaseBindingFragment<AppBarContentBinding, AnimationViewModel>() {
    private var resultCallback: ValueCallback2<Boolean>? = null

    companion object {
        @JvmField
        val TAG = decryptString(
            byteArrayOf(),
            97
        )

        /**
         * The callback is kept only in this field and not in fragment arguments, so it is present
         * only on instances built through this factory.
         */
        fun newInstance(callback: ValueCallback2<Boolean>): ContentFragment {
            val fragment = ContentFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }

    override fun initViews() {

    }

    override fun initData() {
        // The callback is enabled from the start, so it takes over back presses instead of the
        // activity's default handling.
        activity?.onBackPressedDispatcher?.addCallback(BackCallback())
        val appBar = binding.appBar
        ImageLoader.load(
            appBar,
            ThemeUtils.getThemeColorRes(requireContext())
        )
        val toolbar = binding.contentBinding.toolbar
        toolbar.title = viewModel.getCurrentEntry().url
        // The order is event, navigation, status flag and then finish. BackCallback sets the flag
        // after finish instead.
        toolbar.setNavigationOnClickListener {
            EventTracker.instance.reportBareEvent28()
            Router2.getInstance().build(
                decryptString(
                    byteArrayOf(),
                    182
                )
            ).navigation()
            viewModel.statusLiveData.value = true
            requireActivity().finish()
        }
        showDialogs()

    }

    /**
     * Runs during construction, before initData, so showDialogs always receives an already chosen
     * loader.
     */
    val adLoader: AdLoaderApi = createAdLoader()
    override fun getStatusLiveData() {

    }

    override fun createViewModel(): AnimationViewModel {
        // Using the activity as owner makes this fragment share currentItem and statusLiveData
        // with the activity and its other fragments.
        return ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.xmr
    }

    // Picks one of the enabled ad loaders at random.
    private fun createAdLoader(): AdLoaderApi {
        val loaderPool = mutableListOf<AdLoaderApi>()
        val adConfigState = AdConfigs.instanceHolder

        if (adConfigState.state.isPrimaryEnabled()) {
            loaderPool.add(AdLoaderApi.PRIMARY)
        }

        if (adConfigState.state.isSecondaryEnabled() || adConfigState.state.isSecondaryBackupEnabled()) {
            loaderPool.add(AdLoaderApi.SECONDARY)
        }

        // With both kinds enabled, each is chosen with equal chance. If neither is enabled, the
        // pool is empty and random throws NoSuchElementException while the fragment is being
        // constructed.
        return loaderPool.random(Random)
    }

    // Sends the current dialog state to the event logger when leaving via back press.
    private fun reportDialogState() {
        val lottieController = viewModel.currentItem
        val check = lottieController.getSpec()

        // Each name gets a trailing plus: ids whose names are A and B give A+B+, and an empty id
        // list gives an empty string.
        val dialogSummary = lottieController.itemIds.fold(
            ""
        ) { acc, id ->
            acc + lottieController.getDialogNameById(id) + "+"
        }

        val payload = HashMap<String, String>()
        // Stage 201 records the dialog summary and stage 202 records a fixed key and value. Any
        // other stage adds no stage entry, leaving only the URL and fixed pair below.
        when (lottieController.stage) {
            201 -> {
                payload[decryptString(
                    byteArrayOf(),
                    6
                )] = dialogSummary
            }


            202 -> {
                val newName = StringDecoder.decode(
                    byteArrayOf(),
                    73
                )
                payload[newName] = StringDecoder.decode(
                    byteArrayOf(),
                    41
                )
            }

        }
        payload[decryptString(
            byteArrayOf(),
            170
        )] = check.url
        payload[decryptString(
            byteArrayOf(),
            107
        )] =
            decryptString(
                byteArrayOf(),
                39
            )
        // The same payload map is sent twice, under two different event names.
        EventLogger.instance.track(
            decryptString(
                byteArrayOf(),
                232
            ), payload
        )

        EventLogger.instance.track(
            StringDecoder.decode(
                byteArrayOf(),
                129
            ), payload
        )
    }

    /**
     * Declared inner so it can reach the fragment's viewModel and requireActivity.
     */
    inner class BackCallback() : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportDialogState()
            Router2.getInstance().build(StringDecoder.decode(
                byteArrayOf(),
                126
            )).navigation()
            requireActivity().finish()
            viewModel.statusLiveData.value = true

        }

    }

    private fun showDialogs() {
        // The footer frame gets the item's own dialog and the content frame gets the dialogs for
        // its group. Both calls share the single loader chosen for this fragment.
        viewModel.currentItem.showDialog(requireActivity(), binding.footerFrame, adLoader)
        viewModel.currentItem.showDialogByGroupId(requireActivity(), binding.contentFrame, adLoader)

    }
}
