/*
 * Minimal AbstractSdkInfo that SdkHolder falls back to when no implementation has been set. Every
 * required string is empty and the network type is -1. init only marks RequestManager's active
 * request as failed.
 */
package app.sdk.facade.impl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.manager.RequestManager
import com.tk.pws.StringDecoder.decryptString
import app.core.model.ApiResponse

class DefaultSdkInfo : AbstractSdkInfo() {

    /**
     * Starts false and nothing in this class changes it, so login observers only ever see false.
     */
    private val readyState = MutableLiveData(false)

    /**
     * The context is not used; it posts a failure ApiResponse so anything waiting on the active
     * request gets a result.
     */
    override fun init(context: Context) {
        RequestManager.instance.getActiveRequest()
            .setValue(ApiResponse.failure(message = decryptString("", 227)))
    }

    override fun getDeviceId(): String = ""

    override fun getOaid(): String = ""

    override fun observeLogin(): MutableLiveData<Boolean> = readyState

    override fun getBrand(): String = ""

    override fun getNetworkType(): Int = -1

    override fun getLocale(): String = ""

    override fun getUserAgent(): String = ""

    override fun getSessionId(): String = ""

    override fun getSimState(): String = ""

    override fun getUid(): String = ""
}
