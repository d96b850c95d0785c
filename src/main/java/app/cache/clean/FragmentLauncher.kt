/*
 * Routes to a page instead of showing a dialog when this controller is asked to display.
 * showIfAllowed calls openNavigation, which builds a route through Router2 and, when the
 * navigation result is a Fragment, passes a second route to RouterNav; any other result falls to
 * logStatus, which logs the consent check for the context. createSpec returns a fixed DownloadTask
 * with id 28.
 */
package app.cache.clean

import android.content.Context
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.config.model.DownloadTask
import app.navigation.RouterNav
import app.reader.ads.slot.BaseDialogController
import app.res.Logger
import app.router.Router2
import com.tk.pws.StringDecoder
import consent.state.ConsentProvider

open class FragmentLauncher : BaseDialogController() {
    companion object { @JvmField val TAG: String = decryptString(byteArrayOf(), 212) }
    private fun logStatus(context: Context) {
        // The check result is joined to the message with string concatenation, so it is logged
        // through its toString form.
        val provider = ConsentProvider.createProvider().getChecker().check(context = context)
        val msg = decryptString(byteArrayOf(), 93) + provider
        Logger.log(decryptString(byteArrayOf(), 244), msg)
    }

    // Opens the routed page when the route resolves to a fragment, otherwise only logs the status.
    private fun openNavigation(context: Context) {
        try {
            // An exception from build or navigation is caught below, so neither route nor logging
            // happens then and the caller sees no failure.
            val serviceProvider = Router2.getInstance().build(decryptString(byteArrayOf(), 208)).navigation()
            if (serviceProvider is Fragment) RouterNav.navigate(context, decryptString(byteArrayOf(), 80))
            else logStatus(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createSpec(): DownloadTask = DownloadTask(
        28,
        decryptString(byteArrayOf(), 182),
        StringDecoder.decodeString(byteArrayOf(), 238),
        StringDecoder.decodeString(byteArrayOf(), 161),
        "", "", "", "", StringDecoder.decodeString(byteArrayOf(), 68)
    )

    /**
     * Returns true and passes true to the callback whatever openNavigation did, including when it
     * caught an exception.
     */
    override fun showIfAllowed(context: Context, function: ((Boolean) -> Unit)?): Boolean {
        openNavigation(context)
        mode
        function?.invoke(true)
        return true
    }
}
