package app.camera.preview2

import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The magnifier's camera, as BigFontZoomFragment makes it: CameraX finds the camera2 implementation that the manifest
 *  names, so starting the camera gets its camera provider (this host has no camera to bind, which the code logs). */
@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {
    @Test fun startingTheCameraGetsTheCameraProvider() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val camera = CameraPreview(activity, activity, PreviewView(activity), SeekBar(activity))

        camera.startCamera()

        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (camera.cameraProvider != null) break
            Thread.sleep(50)
        }
        assertNotNull(camera.cameraProvider)
    }
}
