/*
 * Builds a guide screen that binds the activity-scoped ClockViewModel, rotates text on
 * useLayoutSpinner through a Ticker, embeds a font-settings child fragment and fills a weather
 * card from CacheViewModel. Once guideImage is laid out, a popup anchored to it is built, and
 * tapping that image opens or closes the popup. The popup's R.id.ff button closes it and opens a
 * confirmation dialog. The dialog's positive button resets UsageLimiter, writes a value under
 * ConfigKeys.storeKey() and finishes the host activity with no transition animation.
 */
package app.guide.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.ui.base6.BaseActivity
import app.core.common.ui.base.component.BaseFragment
import app.core.common.ui.base.component.ext.showToast
import app.core.common.ui.base.storage.kv.KeyValueStore
import app.core.common.stats.event.names.EventNames
import app.weather.model.IconResolver
import app.weather.model.WeatherReport
import app.cache.viewmodel.CacheViewModel
import com.tk.pws.StringCipher
import app.fontscale.settings.FontSettingsPresenter
import app.lifecycle.observer.LifecycleListener
import app.lifecycle.observer.addListener
import app.clock.viewmodel.ClockViewModel
import app.main.data.config.ConfigKeys
import app.main.data.track.EventTracker
import app.main.ui.databinding.FragmentGuideBinding
import app.ui.clickable.ClickableItemView
import app.ui.callback.UsageLimiter
import app.widget.ticker.Ticker
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class GuideFragment : BaseFragment<FragmentGuideBinding>() {
    /**
     * Scoped to the activity, so every fragment of the same activity gets this one instance; it is
     * first created when onActivityCreated binds it.
     */
    private val viewModelLazy: ClockViewModel by lazy { ViewModelProvider(requireActivity()).get(ClockViewModel::class.java) }
    companion object {
        private val TAG = EventNames.fragmentTag()
        @JvmStatic
        fun newInstance(): GuideFragment = GuideFragment()
        fun tag(): String = TAG
        /**
         * Fills the popup's R.id.ff view when the popup is built; its click is routed to
         * onStartClicked with the same overlay, so it can dismiss the popup before the dialog
         * appears.
         */
        private fun bindPopupView(fragment: GuideFragment, view: View, overlay: ClickableItemView) {
            view.findViewById<TextView>(R.id.ff).apply {
                text = StringCipher.decryptString(byteArrayOf(), 179)
                setOnClickListener { v -> onStartClicked(overlay, fragment, v) }
            }
        }
        /**
         * The steps run in order: flag, toast, store write, then finish.
         * overridePendingTransition(0, 0) comes after finish so the closing animation is
         * suppressed; if the host is not a BaseActivity, the flag, toast and write still happen
         * but the activity stays open.
         */
        private fun onExitConfirmed(fragment: GuideFragment) {
            UsageLimiter.markLaunched(false)
            fragment.showToast(StringCipher.decryptString(byteArrayOf(), 40))
            KeyValueStore.getInstance().put(ConfigKeys.storeKey(), StringDecoder.decode(byteArrayOf(), 114))
            (fragment.activity as? BaseActivity)?.apply {
                finish()
                overridePendingTransition(0, 0)
            }
        }
        /**
         * Called from onPopupDismissed 200 ms after the popup closes, undoing the disable done in
         * onToggleClicked.
         */
        private fun enableView(view: ImageView) {
            view.isEnabled = true
        }
        private fun initPopup(view: ImageView, fragment: GuideFragment) {
            fragment.setupPopup(view)
        }
        private fun onStartClicked(overlay: ClickableItemView, fragment: GuideFragment, v: View) {
            EventTracker.getInstance().onEvent(EventNames.startClickEvent())
            overlay.dismiss()
            fragment.showExitDialog()
        }
        /**
         * While the popup is shown, the anchor is disabled, and Android delivers no clicks to a
         * disabled view; taps on the anchor are ignored until the dismiss callback enables it
         * again.
         */
        private fun onToggleClicked(overlay: ClickableItemView, view: ImageView, v: View) {
            if (!overlay.isShowing()) {
                EventTracker.getInstance().onEvent(EventNames.popupShowEvent())
                overlay.showAtAnchor(view, 2, 0)
                view.isEnabled = false
            } else {
                EventTracker.getInstance().onEvent(EventNames.popupHideEvent())
                overlay.dismiss()
            }
        }
        /**
         * Does nothing itself; AlertDialog closes on its own when a button is pressed.
         */
        private fun onExitCancelled(dialog: DialogInterface) {}
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentGuideBinding = FragmentGuideBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helper = requireViewBinding()
        // Text shown on the spinner label before the Ticker starts changing it.
        helper.useLayoutSpinner.text = StringDecoder.decode(byteArrayOf(), 228)
    }

    private fun initPlaceholder() {
        return
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val helper = requireViewBinding()
        // post defers the popup setup until the image is attached and laid out, so the anchor has
        // a real position and size.
        helper.guideImage.post { initPopup(helper.guideImage, this) }
        requireViewBinding().setViewModel(viewModelLazy)
        viewScope().launch {
            viewModelLazy.refresh()
        }
        EventTracker.getInstance().onPageShow(EventNames.pageShowEvent())
        initPlaceholder()

        // With a delay of 2800 ms, the spinner text changes about every 2.8 seconds.
        val ticker = Ticker()
        ticker.setDelay(2800L)
        // 视图创建时启动 Ticker，销毁时取消
        viewLifecycleOwner.lifecycle.addListener(ViewLifecycleObserver(ticker, this))

        val settingsFragment = FontSettingsPresenter.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 124))
        // The child fragment is added only on first creation; after recreation
        // childFragmentManager restores it, and adding it again would create a duplicate.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (settingsFragment != null && savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.f9k, settingsFragment, StringDecoder.decode(byteArrayOf(), 48))
                .commitAllowingStateLoss()
        }
        observeData()
    }

    private fun observeData() {
        // The weather card is today's entry of the daily forecast that CacheViewModel loads
        CacheViewModel.pageLiveData.observe(viewLifecycleOwner, Observer<WeatherReport> { data ->
            val snapshot = data.dailyForecasts!![0]
            val helper = requireViewBinding()
            helper.contentView.visibility = View.VISIBLE
            val iconRes = IconResolver.getLargeIcon(snapshot.iconCode)
            // For example, a low of 12 and a high of 20 gives "12~20", followed by the decoded
            // suffix.
            helper.tempText.text = "${snapshot.temperatureLow}~${snapshot.temperatureHigh}${StringDecoder.decode(byteArrayOf(), 33)}"
            helper.iconView.setImageResource(iconRes)
        })
        // Called after the observer is registered; LiveData also hands any value it already holds
        // to a new active observer.
        CacheViewModel.loadPages()
    }

    private fun setupPopup(view: ImageView) {
        // Returns early if the fragment was detached before the posted call ran, since
        // requireContext would throw.
        if (context == null) return
        // The popup ignores cancel-style closing but can be dismissed. The anchor's click listener
        // is attached only after build, so taps before then do nothing.
        ClickableItemView.createDefault()
            .setCancelable(false)
            .setLayout(requireContext(), R.layout.r9w)
            .setDismissible(true)
            .setListener { overlayView, overlay -> bindPopupView(this@GuideFragment, overlayView, overlay) }
            .setOnDismiss(onPopupDismissed(view))
            .build().also { view.setOnClickListener { v -> onToggleClicked(it, view, v) } }
    }

    /**
     * Returns the callback without running it; the popup invokes it each time it closes.
     */
    private fun onPopupDismissed(view: ImageView): () -> Unit = {
        EventTracker.getInstance().onEvent(EventNames.popupDismissEvent())
        view.postDelayed({ enableView(view) }, 200L)
    }

    private fun showExitDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.rqh)
            .setTitle(StringDecoder.decode(byteArrayOf(), 66))
            .setMessage(StringCipher.decryptString(byteArrayOf(), 171))
            .setPositiveButton(StringCipher.decryptString(byteArrayOf(), 139)) { _, _ -> onExitConfirmed(this) }
            .setNegativeButton(StringCipher.decryptString(byteArrayOf(), 198)) { dialog, _ -> onExitCancelled(dialog) }
            .create()
        dialog.show()
        // The buttons only exist once show() has run, so the colours must be set after it;
        // getButton returns null before then.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFF000000.toInt())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFF000000.toInt())
    }

    /**
     * Holds the fragment so it can read the binding when the view lifecycle reaches onCreate, and
     * the ticker so it can be cancelled in onDestroy.
     */
    class ViewLifecycleObserver(
        private val ticker: Ticker,
        private val fragment: GuideFragment
    ) : LifecycleListener {
        override fun onCreate(owner: LifecycleOwner) {
            ticker.start(fragment.requireViewBinding().useLayoutSpinner)
        }
        override fun onDestroy(owner: LifecycleOwner) {
            ticker.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
