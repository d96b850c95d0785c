/*
 * Hosts a screen that shows an animated title, a progress indicator, a native ad and a popup icon.
 * The view is inflated through the base class, and onViewCreated sets the title text.
 * onActivityCreated then does the rest in order: it records an event and defers the popup setup
 * until the icon's queue runs. It then binds the activity-scoped view model, shows the stored
 * progress, ties the typewriter animator to the view lifecycle and finally requests the ad into
 * adFrame.
 */
package app.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.activitytracker.Switchable
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.clock.viewmodel.ClockViewModel
import app.codec2.decryptString
import app.lifecycle.observer.LifecycleListener
import app.lifecycle.observer.addListener
import app.logging2.AppLogger
import app.model4.ResultObservable
import app.model4.SettingsItem
import app.navigation.arouter.showToast
import app.page.model.ClickEvent
import app.plugin.loader.PluginManager
import app.scan.apps.StatsTracker
import com.tk.pws.StringDecoder
import app.text.effect.TypewriterAnimator
import app.ui.base6.AnalyticsHub
import app.ui.base6.BaseActivity
import app.ui.callback.UsageLimiter
import app.ui.clickable.ClickableItemView
import app.view.binding.MapBinding
import io.reactivex.rxjava3.kotlin.subscribeBy

class AdContainer : AnalyticsHub<MapBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AdContainer = AdContainer()

        @JvmField
        val TAG: String = com.tk.pws.StringDecoder.decode(byteArrayOf(), 134)
    }

    /**
     * Scoping to requireActivity() gives every fragment of the same activity one shared
     * ClockViewModel, and lazy delays that call until the fragment is attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(ClockViewModel::class.java) }

    private val viewModel: ClockViewModel
        get() = viewModelLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MapBinding {
        // attachToParent is false, so the container adds the returned root itself.
        return DataBindingUtil.inflate(inflater, com.ginkgo.android.R.layout.map, container, false)
    }

    override fun loadAnimation() {
        super.loadAnimation()
        // The raw resource is loaded through a ResultObservable composed with the base class's
        // lifecycleTransformer(), and each emitted composition is set on progressAnimation.
        val composition = ResultObservable(SettingsItem(com.ginkgo.android.R.raw.u55))
            .compose(lifecycleTransformer())
        composition.subscribeBy { binding.progressAnimation.setComposition(it) }
    }

    /**
     * Nothing changes unless the stored value is positive, so a zero or negative value leaves both
     * views as the layout declares them.
     */
    private fun updateProgress() {
        val progress = PluginManager.TutorialConfig.getStoredVersion()
        if (progress > 0) {
            binding.percentText.text = "$progress%"
            binding.percentText.visibility = View.VISIBLE
            // Jump the animation to the frame matching the progress, never below frame 1
            binding.progressAnimation.setFrame(maxOf(progress * 58 / 100, 1))
            binding.progressAnimation.visibility = View.VISIBLE
        }
    }

    private fun loadMap() {
        AdManager.getInstance().loadAd(
            route = StringDecoder.decodeString164(),
            host = HostFactory.createHost(binding.adFrame),
            lifecycleOwner = this,
            renderer = NativeAdTemplate(),
            callback = {
                when (it.event) {
                    // DISABLE records an event and, when the host activity implements Switchable,
                    // disables it, while OPEN only records, and every other event is ignored.
                    ClickEvent.DISABLE -> {
                        StatsTracker.trackEvent(decryptString(byteArrayOf(), 174))
                        // Copying activity into a local val allows the smart cast on the next
                        // line.
                        val activity = activity
                        if (activity is Switchable) activity.setEnabled(false)
                    }
                    ClickEvent.OPEN -> StatsTracker.trackEvent(StringDecoder.decodeText01())
                    else -> {}
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = decryptString(byteArrayOf(), 42)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatsTracker.trackEvent(decryptString(byteArrayOf(), 32))
        val popupIcon = binding.popupIcon
        // The runnable can run after the fragment is detached, and requireContext() would then
        // throw, hence the null check.
        popupIcon.post {
            if (context == null) return@post
            val clickableItem = ClickableItemView.createDefault()
                .setAnimated(false)
                .withLayout(requireContext(), com.ginkgo.android.R.layout.cfh)
                .setVisible(true)
                .setListener { view, item ->
                    view.findViewById<View>(com.ginkgo.android.R.id.q5l).setOnClickListener {
                        AppLogger.infoLegacy(decryptString(byteArrayOf(), 115), StringDecoder.decodeExitClickText())
                        item.performAction()
                        AlertDialog.Builder(requireContext(), com.ginkgo.android.R.style.rqh)
                            .setTitle(decryptString(byteArrayOf(), 201))
                            .setMessage(decryptString(byteArrayOf(), 173))
                            .setPositiveButton(decryptString(byteArrayOf(), 242)) { _, _ ->
                                UsageLimiter.markLaunched(false)
                                showToast(this@AdContainer, decryptString(byteArrayOf(), 147))
                                (activity as? BaseActivity)?.finish()
                                (activity as? BaseActivity)?.overridePendingTransition(0, 0)
                            }
                            .setNegativeButton(decryptString(byteArrayOf(), 129)) { _, _ -> }
                            .show()
                    }
                }
                .onShown {
                    AppLogger.infoLegacy(decryptString(byteArrayOf(), 68), StringDecoder.decodeText553())
                    // This undoes the disabling done in the blocked branch below, 200 ms after the
                    // item is shown.
                    popupIcon.postDelayed({ popupIcon.isEnabled = true }, 200)
                }
                .build()

            popupIcon.setOnClickListener {
                // In the blocked case, showBlocked is anchored to the icon with arguments 2 and 0,
                // and the icon stays disabled until onShown re-enables it.
                if (!clickableItem.canClick()) {
                    AppLogger.infoLegacy(decryptString(byteArrayOf(), 189), StringDecoder.decodeText45())
                    clickableItem.showBlocked(popupIcon, 2, 0)
                    popupIcon.isEnabled = false
                } else {
                    AppLogger.infoLegacy(com.tk.pws.StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decodeSuccessText())
                    clickableItem.performAction()
                }
            }
        }

        // The view model is bound before updateProgress.
        binding.setViewModel(viewModel)
        updateProgress()

        val animator = TypewriterAnimator()
        animator.duration = 2800L
        // The animator's start and stop follow the view lifecycle rather than the fragment's, so
        // it stops when the view is destroyed even if the fragment instance is kept.
        viewLifecycleOwner.lifecycle.addListener(object : LifecycleListener {
            override fun onCreate(owner: LifecycleOwner) {
                animator.start(binding.titleText)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                animator.stop()
            }
        })

        // The ad is requested last, once the rest of the screen is bound.
        loadMap()
    }
}
