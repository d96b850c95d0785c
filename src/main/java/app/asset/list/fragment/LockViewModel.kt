package app.asset.list.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.mmkv.MMKV

/** The lock switch of the device-info list: its state is kept between runs. */
class LockViewModel : ViewModel() {
    val enabled = MutableLiveData<Boolean>()

    fun loadEnabledState() {
        enabled.value = MMKV.defaultMMKV().decodeBool(KEY, false)
    }

    fun syncLockState() {
        MMKV.defaultMMKV().encode(KEY, enabled.value == true)
    }

    private companion object {
        const val KEY = "device_info_lock_enabled"
    }
}
