/*
 * Switches the camera torch and exposes its state, tied to a LifecycleOwner's lifecycle. The
 * constructor adds the controller as an observer. onCreate then fetches the CameraManager and
 * registers a torch callback, which is the only place where torchOn and torchState change. turnOn
 * and turnOff only request a change, and the flag follows once the system reports it. onDestroy
 * turns the torch off and unregisters the callback.
 */
package app.torch2

import android.app.Application
import android.hardware.camera2.CameraManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.context2.FragmentUtils
import app.databinding.core.VersionedLiveData
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class TorchController(owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val application: Application = FragmentUtils.getAppContext()
    /**
     * Assigned in onCreate, so torch calls need the owner to be created first.
     */
    private lateinit var cameraManager: CameraManager
    var torchOn = false
    val torchState = VersionedLiveData<Boolean>()

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            // Keeps the plain flag and the observable value in step with each system report.
            torchOn = enabled
            torchState.value = enabled
        }
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    fun toggleTorch() {
        if (torchOn) {
            turnOff()
        } else {
            turnOn()
        }
    }

    fun turnOff() {
        // The guard uses the last reported state, so repeating a call before the callback arrives
        // sends the request again.
        if (!torchOn) return
        try {
            cameraManager.setTorchMode(decryptString(byteArrayOf(), 11), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun turnOn() {
        if (torchOn) return
        try {
            cameraManager.setTorchMode(decryptString(byteArrayOf(), 201), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        cameraManager = application.getSystemService(StringDecoder.decode(byteArrayOf(), 174)) as CameraManager
        cameraManager.registerTorchCallback(torchCallback, null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Switches off before unregistering, while the manager is still set.
        turnOff()
        unregisterCallback()
    }

    private fun unregisterCallback() {
        cameraManager.unregisterTorchCallback(torchCallback)
    }
}
