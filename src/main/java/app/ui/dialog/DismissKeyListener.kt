/*
 * Consumes back-key events so back does not close the dialog; all other keys pass through.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DismissKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
