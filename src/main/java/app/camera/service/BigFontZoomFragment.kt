/*
 * Shows a live camera preview whose single seek bar serves as either a zoom control or a
 * screen-brightness control, depending on the mode string held in currentMode. Tapping shotLabel
 * switches to zoom mode, while zoomLabel switches to brightness mode only when write-settings
 * permission is held and otherwise opens the settings screen. That screen's result comes back
 * through a launcher registered in onAttach. The camera is started in onResume and unbound in
 * onPause, and the seek bar listener reads currentMode on every change to decide which setting to
 * write.
 */
package app.camera.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.camera.preview.PreviewBinding
import app.camera.preview2.CameraPreview
import app.context2.AppLogger
import app.permission.brightness.BrightnessController
import app.ui.base3.BaseFragment
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Registers the fragment with DRouter under this path so it can be opened by path rather than by
 * class.
 */
@Router(path = "/big_font_zoom_screen/home/path")
class BigFontZoomFragment : BaseFragment<PreviewBinding, BrightnessController>(R.layout.e9e) {
    /**
     * Starts null, so the first updateBigFontUi call from initViews never returns early.
     */
    private var currentMode: String? = null

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Both result codes lead to resumeCameraMode, so returning from the settings screen switches
     * to brightness mode whether or not anything was granted there.
     */
    private val resultCallback: (ActivityResult) -> Unit = { result ->
        if (result != null) {
            if (result.resultCode == Activity.RESULT_OK) resumeCameraMode()
            else resumeCameraMode()
        }
    }

    override fun createViewModel(): BrightnessController {
        // Scoping the provider to this fragment keeps one controller instance across configuration
        // changes.
        val model = ViewModelProvider(this)[BrightnessController::class.java]
        return model
    }

    /**
     * Created on first access, which needs the context and binding views to exist, so it must not
     * be touched before the view is created.
     */
    private val cameraHelper: CameraPreview by lazy {
        CameraPreview(
            context = requireContext(),
            lifecycleOwner = this,
            previewView = binding.previewView,
            seekBar = binding.seekBar
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher must be registered before the fragment is started, which is why this
        // happens in onAttach rather than on click.
        val contract = ActivityResultContracts.StartActivityForResult()
        settingsLauncher =
            registerForActivityResult(contract) { result -> resultCallback.invoke(result) }
    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        // Unbinding releases the camera while the fragment is not in the foreground, and clearing
        // the provider drops the stale reference.
        cameraHelper.cameraProvider
            ?.unbindAll()
        cameraHelper.cameraProvider = null
        super.onPause()
    }

    override fun onResume() {
        cameraHelper.startCamera()
        super.onResume()
    }

    override fun initViews() {
        binding.hintLabel.setOnClickListener(this::onTorchClicked)
        binding.shotLabel.setOnClickListener(this::selectFontMode)
        binding.zoomLabel.setOnClickListener(this::onCameraButtonClicked)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                when (currentMode) {
                    StringDecoder.decode(byteArrayOf(), 126) -> {
                        // The progress is stored even for programmatic changes, so updateBigFontUi
                        // can restore it on the next switch to zoom mode.
                        cameraHelper.zoomProgress = progress
                        AppLogger.provider.logError(
                            decryptString(byteArrayOf(), 35),
                            decryptString(byteArrayOf(), 18)
                                    + progress
                        )
                        // Only user drags move the lens, so the progress set during a mode switch
                        // does not re-zoom. With max 100, progress 40 gives setLinearZoom(0.4).
                        if (fromUser) cameraHelper.cameraControl?.apply {
                            setLinearZoom(progress / 100f)
                        }
                    }

                    decryptString(byteArrayOf(), 61) -> {
                        // Without permission the brightness write is skipped silently, and the bar
                        // just moves.
                        if (!viewModel.hasWriteSettingsPermission(requireContext())) return
                        viewModel.setScreenBrightness(requireContext(), progress)
                    }
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        updateBigFontUi()
    }

    private fun selectFontMode(view: View) {
        updateBigFontUi()
    }

    private fun onCameraButtonClicked(view: View) {
        if (viewModel.hasWriteSettingsPermission(requireContext())) showCameraUi() else viewModel.openWriteSettings(
            requireContext(),
            settingsLauncher
        )
    }

    private fun resumeCameraMode() {
        showCameraUi()
    }

    private fun onTorchClicked(view: View) {
        // Toggle the camera torch and update its icon
        cameraHelper.setTorchEnabled(!cameraHelper.isTorchEnabled())
        // If no camera is bound, cameraControl is null and the torch is not switched, but the flag
        // and icon still change.
        cameraHelper.cameraControl?.enableTorch(cameraHelper.isTorchEnabled())
        binding.hintLabel.setImageResource(if (cameraHelper.isTorchEnabled()) R.drawable.m6a else R.drawable.anj)
    }

    private fun updateBigFontUi() {
        if (StringDecoder.decode(byteArrayOf(), 122) == currentMode) return
        // The mode is assigned before the progress is set, so the listener fires under the new
        // mode and only stores the zoom value.
        currentMode = StringDecoder.decode(byteArrayOf(), 100)
        binding.shotLabel.also { userCameraButton ->
            binding.seekBar.progress = cameraHelper.zoomProgress
            // The progress is set before the max is raised to 100, so the value is clamped against
            // the previous maximum.
            binding.seekBar.max = 100
            userCameraButton.setBackgroundResource(R.drawable.l8u)
            userCameraButton.setTextColor(Color.WHITE)
            binding.shotCount.text =
                userCameraButton.resources.getString(R.string.w02)
            binding.stateLabel.text = userCameraButton.resources.getString(R.string.ypk)
            binding.zoomLabel.also { useFontButton ->
                useFontButton.setBackgroundResource(R.drawable.hqt)
                useFontButton.setTextColor(Color.parseColor(decryptString(byteArrayOf(), 216)))

            }
        }
    }


    private fun showCameraUi() {
        if (StringDecoder.decode(byteArrayOf(), 5) == currentMode) return
        currentMode = decryptString(byteArrayOf(), 80)
        binding.zoomLabel.also { useFontButton ->
            binding.seekBar.max = viewModel.getMaxBrightness()
            binding.seekBar.progress = viewModel.getScreenBrightness(requireContext())
            useFontButton.setBackgroundResource(R.drawable.l8u)
            useFontButton.setTextColor(Color.WHITE)
            binding.shotCount.text =
                useFontButton.resources.getString(R.string.a9o)
            binding.stateLabel.text = useFontButton.resources.getString(R.string.wkm)
            binding.shotLabel.also { userCameraButton ->
                userCameraButton.setBackgroundResource(R.drawable.hqt)
                userCameraButton.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 15)))

            }
        }
    }

    companion object {
        init {
            decryptString(byteArrayOf(), 55)
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }
}
