/*
 * Fetches this device's server state once per instance and publishes it through LiveData. The lazy
 * request builds an ApiRequest from the current user, sends it as a Gson JSON body through
 * RequestBodyFetcher on the IO dispatcher, and posts a success to stateData.
 */
package app.monitor.core.common.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.config.remote.ApiRequest
import app.auth.session.storage.RequestBodyFetcher
import app.auth.session.storage.SyncRepository
import app.monitor.core.common.UserInfoStore
import app.net.model.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's server state for this device: fetched once, with the app id, version and channel, on first look. */
class DeviceInfo private constructor() {
    /**
     * Stays unset until a fetch succeeds. A failure leaves it empty and is not retried, because
     * the lazy request never runs again.
     */
    private val stateData = MutableLiveData<ApiResponse<*>>()

    private val request by lazy {
        val user = UserInfoStore.currentUser()
        val body = ApiRequest().apply {
            appId = user.appKey
            apkVersion = user.version
            channel = user.channel
        }
        GlobalScope.launch(Dispatchers.IO) {
            RequestBodyFetcher(SyncRepository(), Gson().toJson(body).toRequestBody("application/json".toMediaType()))
                .invoke()
                .onSuccess { stateData.postValue(it) }
        }
    }

    fun getStateData(): LiveData<ApiResponse<*>> {
        // Reading the lazy value is what starts the fetch, and the launched Job itself is not
        // used.
        request
        return stateData
    }

    companion object {
        private val shared by lazy { DeviceInfo() }

        @JvmStatic
        fun getInstance(): DeviceInfo = shared
    }
}
