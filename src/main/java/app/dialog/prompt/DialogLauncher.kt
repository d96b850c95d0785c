package app.dialog.prompt

import androidx.fragment.app.FragmentManager
import app.ads.manager.AdManager
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.navigation.AccessState
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.page.controller.Route
import com.tk.pws.StringDecoder

/**
 * Opens [PreviewDialogFragment] instances and forwards callback registrations to [AdManager].
 */
object DialogLauncher {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 242)
    var enabled: Boolean = false

    /** Opens the dialog described by [args], wrapping [callback] in a result consumer. */
    fun showWithCallback(
        args: PreviewDialogFragment.DialogArgs,
        fragmentManager: FragmentManager,
        callback: ValueCallback2<ClickEvent>
    ) {
        val fragment = PreviewDialogFragment.newInstance(
            args,
            PreviewDialogFragment.ResultConsumer(callback)
        )
        fragment.show(fragmentManager, decryptString(byteArrayOf(), 53) + args.sourceUrl)
    }

    /** Opens the dialog for [url] with a click callback. */
    fun showUnchecked(
        url: String,
        fragmentManager: FragmentManager,
        cacheable: Boolean = true,
        callback: ValueCallback2<ClickEvent>
    ) {
        val args = PreviewDialogFragment.DialogArgs(
            sourceUrl = url,
            canCache = cacheable,
            fullScreen = false,
            isCancelable = cacheable
            // Bypasses the AccessState check
        )
        showWithCallback(args, fragmentManager, callback)
    }

    /** Asks [AdManager] whether [key] is suppressed. */
    fun isSuppressed(key: String): Boolean =
        AdManager.getInstance().isSuppressed(key)

    /** Binds [callback] to [key] if provided, otherwise clears the binding for [key]. */
    fun bindListener(
        key: String,
        callback: ValueCallback2<Route<PageSession>>? = null
    ) {
        if (callback != null) {
            AdManager.getInstance().bindListener(key, callback)
        } else {
            AdManager.getInstance().clearListener(key)
        }
    }

    /** Answers [callback] with [ClickEvent.RETRY] when access is granted, otherwise opens the dialog. */
    fun showIfAllowed(
        url: String,
        fragmentManager: FragmentManager,
        cacheable: Boolean = true,
        callback: ValueCallback2<ClickEvent>
    ) {
        if (AccessState.isPremium()) {
            // Answer right away without showing the dialog
            callback.accept(ClickEvent.RETRY)
            return
        }
        val args = PreviewDialogFragment.DialogArgs(
            sourceUrl = url,
            canCache = cacheable,
            fullScreen = false,
            isCancelable = cacheable
        )
        showWithCallback(args, fragmentManager, callback)
    }

    /** Shows the route [url] where no fragment manager is at hand (no dialog around it), logging its result. */
    fun showDialog(url: String) = AdManager.getInstance().checkRoute(url)

    /** Builds [PreviewDialogFragment.DialogArgs] for [url] and displays the dialog. */
    fun showDialog(
        url: String,
        fragmentManager: FragmentManager,
        cacheable: Boolean = true,
        callback: ValueCallback2<Route<PageSession>>
    ) {
        val args = PreviewDialogFragment.DialogArgs(
            sourceUrl = url,
            canCache = cacheable,
            fullScreen = false,
            isCancelable = cacheable
        )
        showFragment(args, fragmentManager, callback)
    }

    /** Low-level: build and show the fragment with the given callback. */
    fun showFragment(
        args: PreviewDialogFragment.DialogArgs,
        fragmentManager: FragmentManager,
        callback: ValueCallback2<Route<PageSession>>
    ) {
        val fragment = PreviewDialogFragment.newInstance(args, callback)
        fragment.show(fragmentManager, decryptString(byteArrayOf(), 207) + args.sourceUrl)
    }

    /** Shows dialog with the provided caching and handlers. */
    fun showWithOptions(
        url: String,
        fragmentManager: FragmentManager,
        cacheable: Boolean = true,
        closable: Boolean = true,
        callback: ValueCallback2<Route<PageSession>>
    ) {
        val args = PreviewDialogFragment.DialogArgs(
            sourceUrl = url,
            canCache = cacheable,
            fullScreen = false,
            isCancelable = closable
        )
        showFragment(args, fragmentManager, callback)
    }
}
