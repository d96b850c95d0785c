package app.analytics.bridge

import android.app.Application
import app.alnolix.repository.AnalyticsTracker
import app.coroutines.emitAsync
import app.events.core.EventManager
import app.init.callback.SessionStore
import app.init.model.ResultInfo
import app.init2.AppHolder
import app.net.response.ApiResult
import app.session4.SessionManager

object ActivityHelper {
    fun initialize(application: Application) {
        EventManager.getInstance().addListener(AnalyticsTracker.instanceLazy)
        AppHolder.init(application)
    }

    // Forwards session LiveData updates into the SessionStore.
    fun observeSession() {
        AppHolder.attach(AbstractRecyclerFragment())

        SessionManager.getUserLiveValue().observeForever { info -> updateResult(info) }
        SessionManager.getEmailLiveValue().observeForever { status -> updateStatus(status) }
        SessionManager.getPhoneLiveValue().observeForever { event -> emitSecondary(event) }
        SessionManager.getTokenLiveValue().observeForever { error -> emitPrimary(error) }
    }

    private fun updateResult(user: ApiResult?) {
        user?.let { result ->
            val info = ResultInfo()
            info.code = result.code
            info.key = result.message
            info.value = result.detail

            SessionStore.instance.selectionLiveData.value = info
        }
    }

    private fun updateStatus(status: String?) {
        status?.let { value ->
            SessionStore.instance.statusLiveData.value = value
        }
    }

    private fun emitSecondary(event: String?) {
        event?.let { value ->
            SessionStore.instance.secondaryFlow.emitAsync(value)
        }
    }

    private fun emitPrimary(error: String?) {
        error?.let { value ->
            SessionStore.instance.primaryFlow.emitAsync(value)
        }
    }
}
