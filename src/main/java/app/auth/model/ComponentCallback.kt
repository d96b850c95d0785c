/*
 * Defines the contract a component implements: lifecycle hooks, visibility and enabled flags, an
 * id, and setup and teardown against a MediaRecord or PageSession.
 */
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

    fun init(context: Context, record: MediaRecord)

    fun bind(context: Context, session: PageSession)

    fun unbind(context: Context, record: MediaRecord)

    fun attach(context: Context, session: PageSession)

    fun detach(context: Context, session: PageSession)

    /**
     * The default body does nothing, so implementers need not handle events, and report behaves
     * the same way.
     */
    fun onEvent(eventName: String, eventData: String) {
    }

    fun report(errorMessage: String, exception: String) {
    }
}
