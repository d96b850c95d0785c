/*
 * Adapts a PageEventListener to ComponentCallback, and FontScaleService wraps listeners in it
 * before registering them with FontSettingsState. Each callback triggers exactly one delegate
 * method.
 */
package app.service.system

import android.content.Context
import app.auth.model.ComponentCallback
import app.auth.model.MediaRecord
import app.binding.feature.fragment.PageEventListener
import app.page.model.PageSession

/**
 * 把 ComponentCallback 的回调转发给 PageEventListener
 */
class LifecycleForwarder(val delegate: PageEventListener) : ComponentCallback {

    /**
     * The component id is whatever the delegate's logTagged returns.
     */
    override fun getComponentId(): String {
        return delegate.logTagged()
    }

    override fun onCreate() {
        delegate.onCreate()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    /**
     * Context and session are not passed on. bind maps to onSessionStart, detach to onSessionPause
     * and attach to onSessionEnd.
     */
    override fun bind(context: Context, session: PageSession) {
        delegate.onSessionStart()
    }

    override fun onEvent(name: String, value: String) {
        delegate.onEvent(name, value)
    }

    /**
     * Only the fact of the call is forwarded; the value and both flags are dropped, as they are in
     * setEnabledFlag.
     */
    override fun setVisibilityFlags(value: Int, flag: Boolean, extra: Boolean) {
        delegate.onStateChanged()
    }

    override fun init(context: Context, record: MediaRecord) {
        delegate.onRecordShown()
    }

    override fun detach(context: Context, session: PageSession) {
        delegate.onSessionPause()
    }

    override fun setEnabledFlag(value: Int, flag: Boolean) {
        delegate.onLevelChanged()
    }

    override fun attach(context: Context, session: PageSession) {
        delegate.onSessionEnd()
    }

    override fun unbind(context: Context, record: MediaRecord) {
        // Passes the first component of the record's settings, or an empty string when settings is
        // null.
        delegate.onRecordSelected(record.settings?.first ?: "")
    }

    override fun report(name: String, value: String) {
        delegate.onAction(name, value)
    }

}
