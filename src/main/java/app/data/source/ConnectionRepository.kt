package app.data.source

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.remote.ConfigModel
import app.config.remote.LabeledParams
import app.config.remote.ReportEvent
import app.core.model.ApiResponse
import app.events.core.EventManager

/** The app's server session: the remote config it received, its state, and the events it sends. */
class ConnectionRepository private constructor() {
    class Session {
        var analyticsResponse: ApiResponse<ConfigModel>? = null
        /** The report/safety config response (ReportEvent: sfCtr, reportCtr, ...). */
        var reportResponse: ApiResponse<ReportEvent>? = null
        var policyConfig: Policy? = null
    }

    /** The server's policy for this user: its display name and extra config values. */
    class Policy(val displayName: String? = null, var extras: Map<String, String>? = null)

    class AppSession {
        var policy: Policy? = null
    }

    private val state = MutableLiveData<ConfigModel?>()
    val sessionExpired = MutableLiveData<Boolean>()

    fun getCurrentState(): ConfigModel? = state.value
    fun getStateLiveData(): LiveData<ConfigModel?> = state

    @get:JvmName("configValue")
    val config: ReportEvent? get() = session.reportResponse?.data
    fun getConfig(): ReportEvent? = config

    /** Whether the device has a connection that reaches the internet. */
    suspend fun checkOnline(force: Boolean): Boolean {
        val cm = app.context2.AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Sends each labelled event through the analytics hub. */
    suspend fun send(events: List<LabeledParams>) {
        events.forEach { EventManager.getInstance().sendEvent(it.label, "", "", it.params) }
    }

    companion object {
        @JvmStatic val session = Session()
        @JvmStatic val appSession = AppSession()
        private val inst by lazy { ConnectionRepository() }
        @get:JvmName("instanceValue") val instance: ConnectionRepository get() = inst
        @JvmStatic fun getInstance(): ConnectionRepository = inst
    }
}
