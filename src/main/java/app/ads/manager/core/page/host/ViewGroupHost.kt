/*
 * Adapts a given ViewGroup as an AdHost that has no Activity; like ActivityHost, it tracks only
 * the last attached ad view and close does nothing.
 */
package app.ads.manager.core.page.host

import android.app.Activity
import android.view.ViewGroup
import app.ads.manager.core.page.api.AdHost
import com.tk.pws.StringDecoder

class ViewGroupHost(
    private val container: ViewGroup,
): AdHost {
    private var attached: Any? = null

    override fun getParent(): ViewGroup = container
    override fun getActivity(): Activity? = null

    override fun isAttached(adView: Any): Boolean = attached == adView
    override fun attach(adView: Any) { attached = adView }
    override fun close() {}

    /**
     * Decoded once, when the class is initialized.
     */
    companion object { @JvmField val TAG: String = StringDecoder.decode(byteArrayOf(), 62) }
}
