/*
 * Extends ExitPrompt with a DownloadTask spec and an icon resource. Its show step opens a route
 * through RouterNav, records the showing and reports success.
 */
package app.cache.clean

import android.content.Context
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.navigation.RouterNav
import app.res.ResourceUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

open class PromoDialog : ExitPrompt() {
    /**
     * Id 17 is paired with resumable = false, and the fifth field is passed as a literal empty
     * string rather than a resource.
     */
    override fun createSpec(): DownloadTask {
        return DownloadTask(
            17,
            decryptString(byteArrayOf(), 108),
            ResourceUtils.getString2(R.string.r_v),
            ResourceUtils.getString2(R.string.zuj),
            "",
            ResourceUtils.getString2(R.string.oxx),
            ResourceUtils.getString2(R.string.nwl),
            ResourceUtils.getString2(R.string.bcq),
            StringDecoder.decode(byteArrayOf(), 125),
            resumable = false
        )
    }


    /**
     * Navigates without checking any condition. It records the showing before calling the optional
     * callback with true, and returns true in every case.
     */
    override fun showIfAllowed(activity: Context, onResult: ((Boolean) -> Unit)?): Boolean {
        RouterNav.navigate(activity, decryptString(byteArrayOf(), 77))
        recordShown()
        onResult?.invoke(true)
        return true
    }

    override fun getIconRes(): Int {
        return R.drawable.o49
    }
}
