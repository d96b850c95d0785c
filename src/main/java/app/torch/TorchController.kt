/*
 * Switches the device flashlight on and off. From API 23 it uses CameraManager torch mode, and
 * below that it opens the legacy Camera with a flash mode and runs a preview. turnOn calls
 * initCameraManager first, and turnOff later relies on the torchOn flag and on whichever of camera
 * or cameraManager that path set.
 */
package app.torch

import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.codec2.decryptString
import app.context.AppContext
import com.tk.pws.StringDecoder

object TorchController {
    /**
     * Assigned only on the pre-API-23 path, where turnOff stops and releases it.
     */
    private lateinit var camera: Camera
    private lateinit var cameraManager: CameraManager

    var torchOn = false
    fun turnOn(){
        initCameraManager()
        if(torchOn)
            return
        // setTorchMode needs API 23, so older devices go through the Camera parameters path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(decryptString(byteArrayOf(), 230), true)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            // Opens the camera only when a system feature name equals the decoded string.
            for(feature in AppContext.getAppContext().packageManager.systemAvailableFeatures){
                if(StringDecoder.decode(byteArrayOf(), 12) == feature.name){
                    camera = Camera.open()
                    val p = camera.parameters
                    p.flashMode = decryptString(byteArrayOf(), 16)
                    camera.setParameters(p)
                    camera.startPreview()
                }
            }
        }
        // Set even if setTorchMode threw or no feature matched, because failures are only printed.
        torchOn = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun turnOff(){
        if(!torchOn)
            return
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 209), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else{
            camera.stopPreview()
            camera.release()
        }
        torchOn = false
    }

    fun initCameraManager(){
        torchOn = false
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Left unset below API 21, where the API-23-only torch calls are never reached.
            cameraManager = AppContext.getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 223)) as CameraManager
        }
    }
}
