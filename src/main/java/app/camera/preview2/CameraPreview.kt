/*
 * Shows the back camera's live feed in a PreviewView through CameraX and links pinch zoom to a
 * SeekBar. startCamera waits for the camera provider on the main thread, binds a Preview to the
 * lifecycle owner, stores the camera's info and control, then installs the pinch handler.
 * zoomProgress is shared by both paths: it sets the starting linear zoom and is rewritten on each
 * pinch, after which the SeekBar shows it. cameraInfo and cameraControl stay null until binding
 * succeeds.
 */
package app.camera.preview2

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tk.pws.StringDecoder
import app.context2.AppLogger

class CameraPreview(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val seekBar: SeekBar
) {
    var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private var preview: Preview? = null
    var cameraControl: CameraControl? = null
        private set
    var cameraInfo: CameraInfo? = null
        private set

    private var camera: Camera? = null
    var zoomProgress: Int = 0
    var ready = false
    private var torchEnabled = false

    fun isTorchEnabled(): Boolean = torchEnabled

    fun setTorchEnabled(enabled: Boolean) {
        torchEnabled = enabled
    }

    @SuppressLint("WrongConstant", "RestrictedApi")
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

            try {
                // Unbinds every earlier use case first, so calling startCamera again rebinds
                // instead of stacking bindings.
                cameraProvider?.unbindAll()
                camera = cameraProvider!!.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview
                )
                cameraInfo = camera!!.cameraInfo
                cameraControl = camera!!.cameraControl

                // zoomProgress is a 0 to 100 percentage, so 50 becomes a linear zoom of 0.5.
                cameraControl?.setLinearZoom(zoomProgress / 100f)
                setupZoomGesture()

            } catch (exc: Exception) {
                // A bind failure is logged, and the pinch handler is never installed.
                AppLogger.logError(StringDecoder.decode(byteArrayOf(), 53), exc.message ?: "")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupZoomGesture() {
        val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Returns false until binding has set cameraInfo, so early pinches do nothing.
                val info = cameraInfo ?: return false
                val currentZoom = info.zoomState.value!!.zoomRatio
                val newZoom = currentZoom * detector.scaleFactor

                cameraControl!!.setZoomRatio(newZoom)

                // Update SeekBar
                zoomProgress = ((info.zoomState.value!!.zoomRatio - 1f) / 1f / (info.zoomState.value!!.maxZoomRatio - 1f) * 100).toInt()
                // The ratio is mapped onto 0 to 100 across 1..maxZoomRatio: ratio 2 with max 5
                // gives (2-1)/(5-1)*100 = 25.
                seekBar.progress = zoomProgress

                return true
            }
        })

        // Every touch goes to the detector and is reported as consumed.
        previewView.setOnTouchListener { _, event -> scaleDetector.onTouchEvent(event); true }
    }
}
