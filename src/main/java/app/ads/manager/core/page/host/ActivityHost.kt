/*
 * Adapts an Activity as an AdHost; only the last view passed to attach is reported as attached.
 */
package app.ads.manager.core.page.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.manager.core.page.api.AdHost

class ActivityHost(
    private val activity: Activity,
): AdHost {
    private var attached: Any? = null

    override fun getActivity(): Activity = activity

    /**
     * Null when the content view is not a ViewGroup.
     */
    override fun getParent(): ViewGroup? = activity
        .findViewById<View>(android.R.id.content) as? ViewGroup

    override fun isAttached(adView: Any): Boolean = attached == adView
    override fun attach(adView: Any) { attached = adView }
    override fun close() {}
}
