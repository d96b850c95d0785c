/*
 * Shows, hides and toggles the soft keyboard through an InputMethodManager taken from
 * AppContextHolder.getAppInstance(). showKeyboardWithFlags focuses the view, asks to show input
 * with a KeyboardResultReceiver, then forces a toggle; the receiver toggles once more when the
 * manager reports the keyboard hidden. ensureWindowFocus makes sure a view holds focus before
 * hiding the keyboard from it.
 */
package app.common.util

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object KeyboardHelper {


    fun showKeyboard(view: View) {
        showKeyboardWithFlags(view, 0)
    }

    fun hideKeyboard(view: View) {
        getInputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toggleKeyboard() {
        getInputMethodManager()?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun showKeyboardWithFlags(view: View, flags: Int) {
        val imm = getInputMethodManager() ?: return

        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        val receiver = KeyboardResultReceiver(Handler())
        imm.showSoftInput(view, flags, receiver)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }


    fun ensureActivityFocus(activity: Activity) {
        val window = activity.window
        ensureWindowFocus(window)
    }

    fun ensureWindowFocus(window: Window) {
        var focusView: View? = window.currentFocus

        if (focusView == null) {
            val root = window.decorView
            // Without a focused view, a tagged view is looked up; failing that, a zero-size
            // EditText is added first under the decor view.
            focusView = root.findViewWithTag<View?>(decryptString(byteArrayOf(), 58))

            if (focusView == null) {
                val edit = EditText(window.context).apply {
                    tag = StringDecoder.decode(byteArrayOf(), 145)
                }
                (root as ViewGroup).addView(edit, 0, 0)
                focusView = edit
            }

            focusView.requestFocus()
        }

        // Runs for both an existing focus and a newly focused view.
        hideKeyboard(focusView)
    }

    fun getInputMethodManager(): InputMethodManager? {
        val context = AppContextHolder.getAppInstance()
        val manager = context.getSystemService(decryptString(byteArrayOf(), 96)) as InputMethodManager
        return manager
    }




    class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Covers a keyboard already hidden and one just hidden.
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN ||
                resultCode == InputMethodManager.RESULT_HIDDEN
            ) {
                toggleKeyboardSafely()
            }
        }
    }

    fun toggleKeyboardSafely() {
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }
}
