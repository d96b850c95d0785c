/*
 * Lets the user pick a value from a list or a slider and hands it to
 * BrightnessHelper.setBrightness. List taps and slider results both store the choice in
 * selectedScale and then call applyOrRequest, which either applies it at once or opens the
 * write-settings screen. settingsLauncher later reads the same field, so selectedScale carries the
 * pending value across that permission round trip. A separate panel is shown while
 * BrightnessHelper reports a manual override, and dismissing it clears that flag.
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
import app.codec2.decryptString
import app.haptics.feedback.BrightnessHelper
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.ScaleBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

class ScaleFragment : BaseBindingFragment<ScaleBinding, BooleanStateHolder>() {
    companion object {
        private val TAG = decryptString(byteArrayOf(), 247)
    }

    private val adapter by lazy {
        ProgressAdapter()
    }

    // The first entry is the current system value, followed by fixed presets.
    private val sizes: ArrayList<Float> by lazy {
        // Built on first access in initData, so requireContext runs only once the fragment is
        // attached.
        arrayListOf(
            BrightnessHelper.getBrightness(requireContext()),
            1.6f, 1.4f, 1.3f, 1.2f, 1f
        )
    }

    /**
     * Last value chosen by list or slider; it must be set before applyOrRequest runs because the
     * launcher reads it after the permission screen closes.
     */
    private var selectedScale = 1.0f

    // Applies the pending value once the user returns from the write-settings permission screen.
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (BrightnessHelper.canWriteSettings(requireContext())) {
            BrightnessHelper.setBrightness(requireContext(), selectedScale)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.u1
    }

    override fun createViewModel(): BooleanStateHolder {
        return ViewModelProvider(this, ScaleViewModelFactory()).get(BooleanStateHolder::class.java)
    }

    override fun getStatusLiveData() {

    }

    override fun initViews() {
        EventTracker.reportBareEvent16()
    }

    override fun initData() {
        binding.titleBar.apply {
            setTitleWithColor(decryptString(byteArrayOf(), 210), R.color.q7_)
            setBackColorRes()
            showRightIcon()
            setTitleSize(18f)
            setTitleBarColorRes(R.color.osm)
            // The first action finishes the host activity; the second reveals the slider, which
            // hides itself again in its own callback.
            setClickActions(
                { requireActivity().finish() },
                {
                    setSliderVisible(true)
                }
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setItems(sizes)
        setupListeners()
    }

    private fun setupListeners() {
        adapter.setOnItemClick { adapter, view, position ->
            selectedScale = adapter.data[position] as Float
            applyOrRequest()
        }

        binding.panelView.setDismissCallback {
            BrightnessHelper.setManualOverride(false)
            setPanelVisible(false)
        }

        binding.sliderView.setCallback {
            setSliderVisible(false)
            // A zero or negative result only closes the slider and leaves the value unchanged.
            if (it > 0) {
                // The slider reports a percentage, so 75 becomes 0.75.
                selectedScale = it.toFloat() / 100
                applyOrRequest()
                EventTracker.reportValueEvent09(StringDecoder.decode(byteArrayOf(), 13))
            }
        }

        // The initial panel state follows the stored override flag.
        setPanelVisible(BrightnessHelper.isManualOverride())
    }

    private fun setSliderVisible(visible: Boolean) {
        binding.sliderView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.panelView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyOrRequest() {
        // Without permission nothing is applied here, and settingsLauncher applies selectedScale
        // on return instead.
        if (!BrightnessHelper.canWriteSettings(requireContext())) {
            val intent = BrightnessHelper.createWriteSettingsIntent(requireContext())
            settingsLauncher.launch(intent)
        } else {
            BrightnessHelper.setBrightness(requireContext(), selectedScale)
            // The label is a rounded percentage: 1.3f times 100 rounds to 130, giving "130%".
            EventTracker.reportValueEvent09((selectedScale * 100).roundToInt().toString() + "%")
        }
    }
}
