package app.session

import android.content.Context
import app.auth.model.ComponentCallback
import app.auth.model.MediaRecord
import app.page.model.PageSession

/** The content pages' analytics listener that [SessionManager] registers; nothing in the tree shows what it records, so it takes the callbacks and records nothing. */
class AnalyticsTracker : ComponentCallback {
    override fun onCreate() {}
    override fun onResume() {}
    override fun onDestroy() {}
    override fun setVisibilityFlags(visibilityFlags: Int, visible: Boolean, immediate: Boolean) {}
    override fun setEnabledFlag(enabledFlag: Int, enabled: Boolean) {}
    override fun getComponentId(): String = ""
    override fun init(context: Context, record: MediaRecord) {}
    override fun bind(context: Context, session: PageSession) {}
    override fun unbind(context: Context, record: MediaRecord) {}
    override fun attach(context: Context, session: PageSession) {}
    override fun detach(context: Context, session: PageSession) {}
}
