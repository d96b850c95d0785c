/*
 * Shows size figures for the current entry, with an optional plan button. initViews parses the
 * entry's type as a Long into unitBytes on a fragment-scoped CountdownTimer and observes its limit
 * updates. initData renders the title, the size, a random estimate, three descriptions and a
 * scaled count, all from that same unitBytes. When the AdConfigs instance is enabled, it also
 * shows a plan button topped by an overlay animation, and the fragment tracks that overlay so it
 * can remove it.
 */
package app.ui.banner2

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.helpers.FileUtils
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.reader.ads.slot.AdConfigs
import app.res.DisplayUtil
import app.res.ResourceUtils
import app.ui.animation.LottieOverlay
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.FragmentUsageBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class UsageDetailFragment : BaseBindingFragment<FragmentUsageBinding, AnimationViewModel>() {

    /**
     * Holds the overlay currently shown over the plan card, so a relayout or view destruction can
     * detach it before another is added.
     */
    private var anchorView: View? = null
    private val animationHelper: LottieOverlay by lazy { LottieOverlay() }
    /**
     * Lazily created and scoped to this fragment; unitBytes set here in initViews is what every
     * show method in initData reads.
     */
    private val usageViewModel: CountdownTimer by lazy { ViewModelProvider(this)[CountdownTimer::class.java] }

    override fun getLayoutId(): Int = R.layout.ygi

    override fun getStatusLiveData() {}

    override fun initData() {
        EventTracker.reportBareEvent20()
        // the entry's message is taken as its note, the one message field the spec has
        val serverMessage = viewModel.getCurrentEntry().note
        val defaultTitle = ResourceUtils.getString2(R.string.fsq)
        // The default title is used only when the note equals the first decoded text; any other
        // note gets the second decoded text appended.
        binding.titleText.text = if (StringDecoder.decode(byteArrayOf(), 43) == serverMessage) defaultTitle
        else "$serverMessage${StringDecoder.decode(byteArrayOf(), 202)}"
        showDataUsage(usageViewModel.unitBytes)
        showEstimatedUsage(usageViewModel.unitBytes)
        showSummaryTexts()
        showRemainingCount()
        if (AdConfigs.instanceHolder.getInstance().isEnabled) {
            showPlanCard()
        }
    }

    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity(), ItemAdapter())[AnimationViewModel::class.java]

    override fun initViews() {
        // Goes through toString and toLong, so a type whose text is not a whole number throws
        // here.
        val entryValue = viewModel.getCurrentEntry().type.toString().toLong()
        usageViewModel.unitBytes = entryValue
        // Each emitted limit rewrites estimateText, independently of the one-off texts set in
        // initData.
        usageViewModel.limitLiveData.observe(this) { onUsageChanged(it) }
    }

    private fun onUsageChanged(limit: Long) {
        val total = FileUtils.formatSizeCompact(limit)
        val unit = FileUtils.getSizeUnit(limit)
        binding.estimateText.text = String.format(getString(R.string.uao), total, unit)
    }

    private fun showDataUsage(limit: Long) {
        val total = FileUtils.formatSizeCompact(limit)
        val unit = FileUtils.getSizeUnit(limit)
        binding.usageText.text = "$total$unit${StringDecoder.decode(byteArrayOf(), 53)}"
    }

    private fun showEstimatedUsage(limit: Long) {
        // The divisor falls in [4, 5), so the estimate is a fifth to a quarter of limit, e.g.
        // 100000000 gives 20000000 to 25000000, and it changes on every call.
        val estimate = (limit / (Math.random() + 4)).roundToLong()
        val total = FileUtils.formatSizeCompact(estimate)
        val unit = FileUtils.getSizeUnit(estimate)
        binding.tierText.text = "$total$unit${decryptString(byteArrayOf(), 168)}"
    }

    private fun showSummaryTexts() {
        val mid = usageViewModel.getMidDescription()
        val high = usageViewModel.getHighDescription()
        val low = usageViewModel.getLowDescription()
        binding.summaryText.text = String.format(getString(R.string.eck), mid)
        binding.detailText.text = String.format(getString(R.string.utn), high)
        binding.footerText.text = String.format(getString(R.string.fcr), low)
    }

    private fun showRemainingCount() {
        // The count comes from getItemPrice applied to the same unitBytes shown by showDataUsage.
        binding.remainingText.text = String.format(getString(R.string.nqz), getItemPrice(usageViewModel.unitBytes))
    }

    private fun showPlanCard() {
        binding.animationContainer.visibility = View.VISIBLE
        // Takes the first loaded id; a null list leaves both the id and the label null.
        val itemId = viewModel.currentItem.loadItemIds()?.get(0)
        val label = itemId?.let { viewModel.currentItem.getDialogNameById(it) }
        binding.planButton.text = label
        binding.planButton.setOnClickListener { onItemClick(itemId, it) }
        val planButton = binding.planButton
        // Positioning waits until the button has been laid out, and the previous overlay is
        // removed first so repeated layouts do not stack overlays.
        planButton.doOnLayout {
            animationHelper.removeFromParent(anchorView)
            anchorView = animationHelper.showOver(
                binding.animationContainer, binding.planContainer,
                20, DisplayUtil.dpToPx(-30f), 100f
            )
        }
    }

    // Piecewise-linear scale over the size; values outside it fall back to a fixed text.
    private fun getItemPrice(limit: Long): String = when {
        // The segments meet at their bounds: 0 maps to 0, 8388608 to 10, 83886080 to 30 and
        // 4194304000 to 98; for example 16777216 gives 10 + 1/3*10 ≈ 13.
        limit in 0L..8388608L -> (0 + limit.toFloat() / 8388608 * 10).roundToInt()
        limit in 8388609L..33554432L -> (10 + (limit - 8388608).toFloat() / 8388608 / 3 * 10).roundToInt()
        limit in 33554433L..83886080L -> (20 + (limit - 33554432).toFloat() / 8388608 / 6 * 10).roundToInt()
        limit in 83886081L..167772160L -> (30 + (limit - 83886080).toFloat() / 8388608 / 10 * 10).roundToInt()
        limit in 167772161L..419430400L -> (40 + (limit - 167772160).toFloat() / 8388608 / 30 * 10).roundToInt()
        limit in 419430401L..838860800L -> (50 + (limit - 419430400).toFloat() / 8388608 / 25 * 10).roundToInt()
        limit in 838860801L..1677721600L -> (70 + (limit - 838860800).toFloat() / 8388608 / 100 * 15).roundToInt()
        limit in 1677721601L..4194304000L -> (85 + (limit - 1677721600).toFloat() / 8388608 / 300 * 13).roundToInt()
        else -> StringDecoder.decode(byteArrayOf(), 20)
    }.toString()

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay so it does not outlive the destroyed view.
        animationHelper.removeFromParent(anchorView)
    }

    private fun onItemClick(itemId: Int?, view: View) {
        // An extra event is reported only for item id 19, before the launch.
        if (itemId == 19) {
            EventTracker.reportBareEvent11()
        }
        // A null id (no ids loaded) makes the click do nothing.
        itemId?.let { AdConfigs.instanceHolder.getInstance().launch(requireContext(), it) }
    }
}
