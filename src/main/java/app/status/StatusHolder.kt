package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/** Holds the eye-rest switch's state for the screens that watch it; the app's start publishes the saved state. */
open class StatusHolder {
    fun start() { liveStatus.postValue(MMKV.defaultMMKV().decodeBool(KEY, false)) }

    companion object {
        private const val KEY = "status_holder_on"
        private val liveStatus = MutableLiveData<Boolean>()
        @JvmStatic fun getLiveStatus(): LiveData<Boolean> = liveStatus
    }
}
