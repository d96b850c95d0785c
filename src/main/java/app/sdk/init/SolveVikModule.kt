/*
 * Starts the DP SDK and exposes its initialization outcome through a lazily created
 * MutableLiveData. initialize builds a DPSdkConfig whose listener writes the reported result into
 * that LiveData, and getLoading returns the same instance, so observers see the value once the SDK
 * calls back.
 */
package app.sdk.init

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder
import app.binding.core.contract.viewmodel.MutableStateHolder
import app.codec2.decryptString
import app.context2.AppContextHolder

/**
 * DP SDK 初始化模块（SDK 封装层）
 *
 * 封装 SDK 初始化逻辑，提供：
 * - SDK 初始化状态通知（initListener）
 * - 初始化状态管理（LiveData<Boolean>）
 */
@Service(cache = 2, function = [MutableStateHolder::class])
class SolveVikModule : MutableStateHolder {

    /** 懒初始化的 SDK 初始化状态 */
    private val initStateLazy = lazy { MutableLiveData<Boolean>() }
    /**
     * Delegating to the Lazy creates the LiveData on first access, whether from getLoading or the
     * listener, and both then share one instance.
     */
    val initState by initStateLazy

    override fun getLoading(): MutableLiveData<Boolean> = initState

    override fun initialize(application: Application) {
        val sdkConfig = DPSdkConfig.Builder()
            .debug(AppContextHolder.isDebug())
            .preloadDraw(true)
            .newUser(false)
            .initListener { isFirstIndexInitOk ->
                // 状态已为 true 时不再覆盖
                if (initState.value != true) {
                    // Once true is stored it sticks: callbacks reporting false then true leave
                    // true, and callbacks reporting true then false also leave true.
                    initState.value = isFirstIndexInitOk
                }
                Logger.log(decryptString(byteArrayOf(), 18) + isFirstIndexInitOk)
            }
            .build()
        // Until the listener fires, initState holds null, which observers should treat as not yet
        // known.
        DPSdk.init(application, StringDecoder.decode(byteArrayOf(), 9), sdkConfig)
    }


}
