/*
 * Adapts an ActivityHost to AdHost by forwarding each call unchanged. canHandle is the host's
 * isAttached check, and dispatch is its attach.
 */
package ads.nativead.render

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.AdHost
import app.widget.container.ActivityHost

/** Shows a session's ad in a page's [ActivityHost]. */
class AdParentHolder(private val host: ActivityHost) : AdHost {
    override fun canHandle(segment: Any?): Boolean = host.isAttached(segment)
    override fun dispatch(edt: Any?) = host.attach(edt)
    override fun close() = host.close()
    override fun getActivity(): Activity? = host.activity
    override fun getParent(): ViewGroup? = host.parent
}
