/*
 * Exposes a brightness level and a permission state as LiveData, and checks or requests runtime
 * permissions whose names come from decryptString. refreshPermission skips the check once the
 * state is true, and otherwise posts the result of isPermissionGranted. requestPermission asks
 * through PermissionRequest and reports a Boolean to the caller's callback. A grant also stores
 * false under a SafeMmkvStore key.
 */
package app.permission.brightness

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.prefs2.SafeMmkvStore
import app.viewmodel.ViewModelBase
import io.reactivex.rxjava3.functions.Consumer
import app.permission.PermissionRequest

class BrightnessPermissionViewModel : ViewModelBase() {
    // 屏幕亮度等级
    val brightnessLevel = MutableLiveData<Int>()
    // 权限是否已授予，未检查前为 null
    val permissionGranted = MutableLiveData<Boolean?>(null)

    fun refreshPermission(context: Context) {
        // Once the state is true it is never checked again, so a later revocation is not picked up
        // here. A false or null state is checked on every call.
        if (permissionGranted.value == true) return
        val isGranted = isPermissionGranted(context)
        // postValue hands the value to the main thread, so permissionGranted.value can still hold
        // the old state right after this call returns.
        permissionGranted.postValue(isGranted)
    }

    fun savePermissionState(hasShown: Boolean) {
        val mmkv = SafeMmkvStore.sharedInstance
        mmkv.putBoolean(decryptString(byteArrayOf(), 200), hasShown)
    }

    @SuppressLint("CheckResult")
    fun requestPermission(context: Context, callback: Consumer<Boolean>) {
        // This is an unchecked cast, so any context that is not a FragmentActivity throws a
        // ClassCastException.
        val activity = context as FragmentActivity
        val request = PermissionRequest(activity)
        // Each result branch and the error handler call the callback exactly once, and only a
        // granted result passes true.
        request.request(decryptString(byteArrayOf(), 52)).subscribe(
            { result ->
                if (result.granted) {
                    savePermissionState(hasShown = false)
                    callback.accept(true)
                } else if (result.denied) {
                    callback.accept(false)
                } else {
                    callback.accept(false)
                }
            },
            {
                callback.accept(false)
            }
        )
    }

    fun isPermissionGranted(context: Context): Boolean {
        val permission = decryptString(byteArrayOf(), 255)
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        init {
            // Runs once, when the companion object is initialized, and the decoded result is
            // discarded.
            decryptString(byteArrayOf(), 100)
        }
    }
}
