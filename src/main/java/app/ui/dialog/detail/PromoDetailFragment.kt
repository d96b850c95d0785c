/*
 * Fills a fragment's views from the current action item of an activity-scoped LaunchViewModel,
 * styles the title by the content's style code, and plays a Lottie overlay anchored on the confirm
 * button once that button has been laid out. initView runs bindData before setupClickListeners,
 * and onDestroyView removes the overlay view that bindData stored. Confirm reports result 1
 * through the callback and then runs the item's action; skip reports result 2. The callback comes
 * from create() and is cleared after its first use.
 */
package app.ui.dialog.detail

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.launch.flow.LaunchViewModel
import app.monitor.core.EventLogger
import app.plugin.loader.PluginManager
import app.ui.animation.overlay.LottieOverlay
import app.ui.base6.BaseFragment
import app.view.binding.AdLoaderApi
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class PromoDetailFragment : BaseFragment<AdLoaderApi>() {
    /**
     * Cleared after the first dismissWith, so the result reaches the caller at most once.
     */
    private var callback: TriConsumer<Fragment?, Boolean, Int>? = null

    /**
     * requireActivity throws if the fragment is not attached, so this must first be read while
     * attached.
     */
    private val viewModel by lazy { // 获取共享的ViewModel
        ViewModelProvider(requireActivity()).get(
            LaunchViewModel::class.java
        )
    }
    /**
     * Built on first use. onDestroyView also touches it, so it may be built there even if bindData
     * never showed it.
     */
    private val animationOverlay by lazy {
        LottieOverlay(
            R.raw.q8q,
            true,
            this
        )
    }
    /**
     * Holds the view returned by showAt. It stays null if the overlay was never shown and is
     * handed to removeFromParent on destroy.
     */
    private var anchorView: View? = null

    private fun bindData() {
        val style = viewModel.actionItem().content().style()
        val title = viewModel.actionItem().content().title()
        // Style 17 appends a stored version and a percent sign, and 23 adds a coloured prefix. Any
        // other value sets the title unstyled.
        when (style) {
            17 -> setPercentTitle(title)
            23 -> setPrefixedTitle(title)
            else -> binding.titleText.setText(title)
        }

        binding.iconImage.setImageResource(viewModel.actionItem().iconRes())
        binding.descriptionText.text = viewModel.actionItem().content().description()
        binding.confirmButton.text = viewModel.actionItem().content().confirmText()
        val skip = viewModel.actionItem().content().skipText()
        // A null or empty skip text hides the skip button entirely.
        if (TextUtils.isEmpty(skip)) {
            binding.skipButton.visibility = View.GONE
        } else {
            binding.skipButton.visibility = View.VISIBLE
            binding.skipButton.text = skip
        }

        // 如果 binding.confirmButton 尚未进行布局，等待其布局完成后再启动 animationOverlay
        if (!ViewCompat.isLaidOut(binding.confirmButton) || binding.confirmButton.isLayoutRequested) {
            binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed on the first layout pass so the overlay is shown once rather than on
                    // every relayout.
                    v.removeOnLayoutChangeListener(this)
                    // The fragment may have been hidden between registering and layout. In that
                    // case nothing is shown.
                    if (isVisible) {
                        anchorView = animationOverlay.showAt(
                            binding.rootLayout,
                            binding.confirmButton,
                            sizeDp = 130f
                        )
                    }
                }
            })
        } else { // 如果已经布局完成，则直接启动 animationOverlay
            if (isVisible) {
                anchorView = animationOverlay.showAt(
                    binding.rootLayout,
                    binding.confirmButton,
                    sizeDp = 130f
                )
            }
        }
    }

    /**
     * Colours prefix indices 1 to 2, then the title plus one more character. With a 4-character
     * prefix and a 5-character title, the second span covers indices 4 to 9. A null title throws
     * at title!!, and the first span needs a prefix of at least 3 characters.
     */
    private fun setPrefixedTitle(title: CharSequence?) {
        val prefix = StringDecoder.decode(byteArrayOf(), 161)
        val main = "$title" + decryptString(byteArrayOf(), 209)

        val fullText = "$prefix$main"
        val spannable = SpannableString(fullText)
        val prefixColor = Color.parseColor(decryptString(byteArrayOf(), 173))
        spannable.setSpan(
            ForegroundColorSpan(prefixColor),
            1, 3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val mainTextColor = Color.parseColor(decryptString(byteArrayOf(), 110))
        spannable.setSpan(
            ForegroundColorSpan(mainTextColor),
            prefix.length, prefix.length + title!!.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.titleText.setText(spannable)
    }

    /**
     * Called after dismissWith(1), so the callback sees the result before the action runs.
     */
    private fun proceed() {
        viewModel.actionItem().perform()

    }

    /**
     * Colours everything after the title, meaning the version and the percent sign. For example,
     * title "Up to " with version "30" gives "Up to 30%" with indices 6 to 9 coloured. A null
     * title throws at title!!.
     */
    private fun setPercentTitle(title: CharSequence?) {
        val percentSign = "%"
        val versionString = PluginManager.storedVersion()
        val fullText = title.toString() + versionString + percentSign
        val spannable = SpannableString(fullText)

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(decryptString(byteArrayOf(), 254))),
            title!!.length,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleText.setText(spannable)
    }

    /**
     * Passes this fragment, true and the result. Clearing the callback makes any later call a
     * no-op.
     */
    fun dismissWith(result: Int) {
        callback?.accept(this, true, result)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // anchorView is null when showAt never ran.
        animationOverlay.removeFromParent(anchorView)
    }
    override fun initView() {
        super.initView()
        // Both steps read the binding and the activity's view model.
        bindData()
        setupClickListeners()
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdLoaderApi {
        // Not attached to container, because the fragment manager adds the view itself.
        return AdLoaderApi.inflate(inflater, container, false)
    }

    private fun setupClickListeners() {
        // Logged once per view initialisation with the route id, not per tap.
        EventLogger.logUserEvent(
            decryptString(byteArrayOf(), 123), viewModel.route.id,
            StringDecoder.decode(byteArrayOf(), 80), decryptString(byteArrayOf(), 119)
        )
        // Reports result 1 before running the action, then logs a tap event with the route id.
        binding.confirmButton.setOnClickListener { v: View? ->
            dismissWith(1)
            proceed()
            viewModel.eventParams().toMutableMap()
                .put(StringDecoder.decode(byteArrayOf(), 191), decryptString(byteArrayOf(), 253))
            EventLogger.logUserEvent(
                decryptString(byteArrayOf(), 30), viewModel.route.id,
                StringDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 101)
            )
        }

        // Reports result 2, then logs a tap event with the route id.
        binding.skipButton.setOnClickListener { v: View? ->
            dismissWith(2)
            onSkip()
            viewModel.eventParams().toMutableMap()
                .put(decryptString(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 28))
            EventLogger.logUserEvent(
                decryptString(byteArrayOf(), 37), viewModel.route.id,
                decryptString(byteArrayOf(), 14), decryptString(byteArrayOf(), 247)
            )
        }
    }

    private fun onSkip() {}

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 192)
        /**
         * Only shown way to attach the callback. A fragment built otherwise never reports a
         * result.
         */
        fun create(callback: TriConsumer<Fragment?, Boolean, Int>): PromoDetailFragment {
            val fragment = PromoDetailFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
