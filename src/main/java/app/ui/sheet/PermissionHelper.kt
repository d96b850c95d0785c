/*
 * Checks whether the app holds a permission and, if not, requests it from a Fragment or
 * FragmentActivity host, answering a caller callback with a Boolean. Hosts on API 30 and above are
 * handled by PermissionUtils. Older hosts issue a PermissionRequest whose result is routed to
 * handleDialogResult or handleActivityResult. A grant answers true, a permanent denial answers
 * false, and any other denial shows a TextCopyDialog that receives the callback. Analytics events
 * are reported along each path, and the object keeps no state of its own.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.events.EventTracker
import com.tk.pws.StringDecoder as DecryptKt
import app.common.util.PermissionUtils
import app.core.model.AbstractRecyclerFragment
import app.logging2.AppLogger
import app.permission.PermissionRequest
import app.permission.PermissionResult
import app.res.ResourceUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

object PermissionHelper {

    /**
     * A result goes to handleDialogResult together with this manager, and an error goes to
     * onRequestError, so the callback is answered on both paths.
     */
    private fun requestWithManager(manager: FragmentManager, request: PermissionRequest, function: (Boolean) -> Unit) {
        request.request(DecryptKt.decryptString(byteArrayOf(), 245))
            .subscribe({ result -> handleDialogResult(function, manager, result) }, { error -> onRequestError(function, error) })
    }

    /**
     * Only requestActivityPermission calls this. The result goes to handleActivityResult, which
     * shows any dialog on the activity's supportFragmentManager. The event is reported before the
     * request is issued.
     */
    private fun requestFromActivity(activity: FragmentActivity, function: (Boolean) -> Unit) {
        val request = PermissionRequest(activity)
        val activityName = activity.toString()
        EventTracker.reportPairEvent05(DecryptKt.decryptString(byteArrayOf(), 235), activityName)
        request.request(StringDecoder.decode(byteArrayOf(), 27))
            .subscribe { result -> handleActivityResult(function, activity, result) }
    }

    private fun hasContextPermission(context: Context): Boolean {
        // Compares against 0, the PERMISSION_GRANTED value, so only a granted state returns true.
        return ContextCompat.checkSelfPermission(context, DecryptKt.decryptString(byteArrayOf(), 139)) == 0
    }

    private fun requestFromFragment(fragment: Fragment, function: (Boolean) -> Unit) {
        val request = PermissionRequest(fragment)
        // The follow-up dialog in handleDialogResult is shown on this child manager, which ties it
        // to the fragment rather than to its activity.
        val childFragmentManager = fragment.childFragmentManager
        requestWithManager(childFragmentManager, request, function)
    }

    private fun onRequestError(function: (Boolean) -> Unit, error: Throwable) {
        AppLogger.wtfWithThrowable(StringDecoder.decode(byteArrayOf(), 180), DecryptKt.decryptString(byteArrayOf(), 66), error)
        // After logging, the callback is answered with false, so to callers a failed request looks
        // the same as a denial.
        function(false)
    }

    private fun requestFromSupportActivity(activity: FragmentActivity, function: (Boolean) -> Unit) {
        val request = PermissionRequest(activity)
        val supportFragmentManager = activity.supportFragmentManager
        requestWithManager(supportFragmentManager, request, function)
        val activityName = activity.toString()
        // Unlike requestFromActivity, the event here is reported after the request has been
        // started.
        EventTracker.reportPairEvent05(StringDecoder.decode(byteArrayOf(), 215), activityName)
    }

    // Accepts a Fragment or a FragmentActivity as host; any other host is answered with false.
    private fun checkAndRequest(o: Any, callback: AbstractRecyclerFragment<Boolean>, permission: String) {
        // The result is kept so the pre-API-30 branch further down can pick the fragment path
        // again.
        val isFragment = o is Fragment
        val context: Context
        if (isFragment) {
            context = (o as Fragment).requireContext()
        } else {
            if (o !is FragmentActivity) {
                callback.accept(false)
                return
            }
            context = o
        }
        // The permission argument is used only on this branch. Older API levels ignore it.
        if (PermissionUtils.isAtLeastR()) {
            if (PermissionUtils.hasTreePermission(context)) {
                callback.accept(true)
            } else {
                PermissionUtils.requestPermission(context, permission) { granted ->
                    callback.accept(granted)
                    // callback.accept runs before this event is reported.
                    EventTracker.reportPairEvent12(DecryptKt.decryptString(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 66))
                }
            }
        } else if (isFragment) {
            // Both legacy helpers answer true at once when hasPermission already holds, so a
            // request is issued only when the permission is missing.
            requestFragmentPermission(o as Fragment) { granted -> callback.accept(granted) }
        } else {
            if (o !is FragmentActivity) {
                callback.accept(false)
                return
            }
            requestSupportPermission(o) { granted -> callback.accept(granted) }
        }
        // Reached after any branch has started, including when the permission was already held.
        // The early returns for an unsupported host skip it.
        EventTracker.reportPairEvent05(StringDecoder.decode(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 86))
    }

    private fun handleDialogResult(function: (Boolean) -> Unit, manager: FragmentManager, result: PermissionResult) {
        // Three outcomes: granted answers true, permanently denied answers false, and any other
        // denial defers the answer to the dialog.
        if (result.granted) {
            EventTracker.reportPairEvent12(DecryptKt.decryptString(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 149))
            function(true)
        } else if (result.permanentlyDenied) {
            EventTracker.reportPairEvent12(StringDecoder.decode(byteArrayOf(), 174), DecryptKt.decryptString(byteArrayOf(), 232))
            function(false)
        } else {
            // The dialog takes over reporting the outcome through the callback.
            EventTracker.reportPairEvent12(DecryptKt.decryptString(byteArrayOf(), 165), DecryptKt.decryptString(byteArrayOf(), 96))
            // The dialog texts come from string resources, and the manager's class name is passed
            // as the third argument to show.
            TextCopyDialog.newInstance(ResourceUtils.getString2(R.string.a8e), ResourceUtils.getString2(R.string.g28), function)
                .show(manager, StringDecoder.decode(byteArrayOf(), 180), manager.javaClass.name)
        }
    }

    private fun handleActivityResult(function: (Boolean) -> Unit, activity: FragmentActivity, result: PermissionResult) {
        if (result.granted) {
            EventTracker.reportPairEvent12(DecryptKt.decryptString(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 48))
            function(true)
        } else if (result.permanentlyDenied) {
            EventTracker.reportPairEvent12(StringDecoder.decode(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 122))
            function(false)
        } else {
            EventTracker.reportPairEvent12(DecryptKt.decryptString(byteArrayOf(), 216), DecryptKt.decryptString(byteArrayOf(), 13))
            // Unlike handleDialogResult, the dialog texts here are decoded strings rather than
            // resources, and the activity's toString is passed to show.
            val dialog = TextCopyDialog.newInstance(StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 153), function)
            val supportFragmentManager = activity.supportFragmentManager
            dialog.show(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 70), activity.toString())
        }
    }

    fun hasPermission(context: Context): Boolean {
        // The check depends on the SDK level. For example, an API 29 device falls through to
        // hasLegacyPermission.
        return if (PermissionUtils.isAtLeastR()) PermissionUtils.hasTreePermission(context) else hasLegacyPermission(context)
    }

    fun requestActivityPermission(activity: FragmentActivity, function: (Boolean) -> Unit) {
        // This uses hasContextPermission rather than hasPermission, so the SDK level does not
        // change which check runs here.
        if (hasContextPermission(activity)) {
            function(true)
            return
        }
        requestFromActivity(activity, function)
    }

    fun isAtLeastR(): Boolean {
        // API 30 returns true and API 29 returns false.
        return Build.VERSION.SDK_INT >= 30
    }

    fun requestFragmentPermission(fragment: Fragment, function: (Boolean) -> Unit) {
        // requireContext throws if the fragment is not attached, so callers must invoke this while
        // it is attached.
        val context = fragment.requireContext()
        if (hasPermission(context)) {
            function(true)
            return
        }
        requestFromFragment(fragment, function)
    }

    /**
     * Both public callback entry points forward to checkAndRequest, whose API-level branch is
     * decided at runtime. The NewApi lint warning is suppressed here.
     */
    @SuppressLint("NewApi")
    fun requestPermission(activity: FragmentActivity, permission: String = "", callback: AbstractRecyclerFragment<Boolean>) {
        checkAndRequest(activity, callback, permission)
    }

    fun hasLegacyPermission(context: Context): Boolean {
        // Returns true only when checkSelfPermission reports granted (0).
        return ContextCompat.checkSelfPermission(context, DecryptKt.decryptString(byteArrayOf(), 217)) == 0
    }

    @SuppressLint("NewApi")
    fun requestPermissionForFragment(fragment: Fragment, permission: String = "", callback: AbstractRecyclerFragment<Boolean>) {
        checkAndRequest(fragment, callback, permission)
    }

    fun requestSupportPermission(activity: FragmentActivity, function: (Boolean) -> Unit) {
        // On API 30 and above this answers true when PermissionUtils.hasTreePermission holds.
        // Below that, hasLegacyPermission decides.
        if (hasPermission(activity)) {
            function(true)
            return
        }
        requestFromSupportActivity(activity, function)
    }
}
