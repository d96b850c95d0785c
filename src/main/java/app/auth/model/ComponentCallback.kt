package app.auth.model

import android.content.Context
import app.page.model.PageSession

interface ComponentCallback {

    fun onCreate()

    fun onResume()

    fun onDestroy()

    fun setVisibilityFlags(visibilityFlags: Int, visible: Boolean, immediate: Boolean)

    fun setEnabledFlag(enabledFlag: Int, enabled: Boolean)

    fun getComponentId(): String

    fun init(context: Context, session: PageSession)

    fun bind(context: Context, holder: AppContextHolder)

    fun unbind(context: Context, session: PageSession)

    fun attach(context: Context, session: PageSession)

    fun detach(context: Context, holder: AppContextHolder)

    fun onEvent(eventName: String, eventData: String) {
    }

    fun report(errorMessage: String, exception: String) {
    }
}
