/*
 * Lets the user set screen brightness from a preset list or a custom slider percentage. Each
 * choice is stored in brightnessLevel before applyBrightness runs. If the app cannot write system
 * settings, the permission screen opens, and its result callback re-checks permission and applies
 * the same stored level. A panel shown while manual override is on can be dismissed, which clears
 * that override.
 */
package app.scale.ui

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.EventTracker
import app.chart.ui.ProgressAdapter
import app.chart.viewmodel.BooleanStateHolder
import app.chart.viewmodel.ScaleViewModelFactory
import com.tk.pws.StringCipher
import app.haptics.feedback.BrightnessHelper
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.ScaleBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

/**
 * Fragment for choosing a screen brightness level.
 *
 * Offers a list of preset levels and a slider for a custom percentage. When the
 * app may not write system settings yet, the permission screen is opened first.
 */
class AbstractRecyclerFragment : BaseBindingFragment<ScaleBinding, BooleanStateHolder>() {

    private val adapter by lazy { ProgressAdapter() }
    /**
     * Last chosen level, kept in a field so the permission callback can apply it after the
     * settings screen returns.
     */
    private var brightnessLevel = 1f

    /**
     * The first entry is the current brightness, read on first access in initData, followed by
     * fixed presets.
     */
    private val levelValues by lazy {
        arrayListOf(
            BrightnessHelper.getBrightness(requireContext()),
            1.6f, 1.4f, 1.3f, 1.2f, 1f
        )
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is ignored, and permission is checked again instead, so declining leaves
        // brightness unchanged.
        if (BrightnessHelper.canWriteSettings(requireContext())) {
            BrightnessHelper.setBrightness(requireContext(), brightnessLevel)
        }
    }

    override fun getLayoutId() = R.layout.u1

    override fun initViews() {
        EventTracker.instance.reportBareEvent16()
    }

    override fun getStatusLiveData() {
    }

    override fun createViewModel(): BooleanStateHolder {
        return ViewModelProvider(this, ScaleViewModelFactory())[BooleanStateHolder::class.java]
    }

    override fun initData() {
        binding.titleBar.apply {
            setTitleWithColor(
                StringDecoder.decode(byteArrayOf(), 208),
                R.color.q7_
            )
            setBackColorRes()
            showRightIcon()
            setTitleLeftMargin(13)
            hideLeftIcon(false)
            setTitleSize(18f)
            setTitleColorRes(R.color.osm)
            // The first action closes the activity and the second reveals the custom slider.
            setClickActions({
                requireActivity().finish()
            }, {
                setSliderVisible(true)
            })
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setItems(levelValues)

        setupListeners()
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener { adapter, _, i ->
            brightnessLevel = adapter.data[i] as Float
            applyBrightness()
        }

        binding.panel.setDismissCallback {
            BrightnessHelper.setManualOverride(false)
            setPanelVisible(false)
        }

        // The slider hides on every callback, and a percent of zero or less applies nothing; for
        // example, 75 becomes 0.75f.
        binding.slider.setCallback { percent ->
            setSliderVisible(false)
            if (percent > 0) {
                brightnessLevel = percent / 100f
                applyBrightness()
                EventTracker.instance.reportValueEvent09(StringCipher.decryptString(byteArrayOf(), 52))
            }
        }

        // Initial panel visibility follows the stored override flag.
        setPanelVisible(BrightnessHelper.isManualOverride())
    }

    private fun setSliderVisible(visible: Boolean) {
        binding.slider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyBrightness() {
        if (!BrightnessHelper.canWriteSettings(requireContext())) {
            val intent = BrightnessHelper.createWriteSettingsIntent(requireContext())
            settingsLauncher.launch(intent)
        } else {
            BrightnessHelper.setBrightness(requireContext(), brightnessLevel)
            // Logs the level as a rounded percentage, so 0.75f is reported as "75%".
            EventTracker.instance.reportValueEvent09("${(brightnessLevel * 100).roundToInt()}%")
        }
    }

    companion object {
        private val TAG = StringCipher.decryptString(byteArrayOf(), 74)
    }
}
