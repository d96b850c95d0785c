package app.asset.list.fragment

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/** The settings page's way into the info lists: asks for the day's key ([DateKeyChecker]) and opens the list when it matches. */
class PasswordPromptTask(private val activity: FragmentActivity) : Runnable {

    override fun run() {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialog.Builder(activity)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (DateKeyChecker.matchesToday(input.text.toString())) {
                    // Nothing shows which info list the key opens: the fullest built one, the remote config's
                    InfoListFragment.create().show(activity.supportFragmentManager, null)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
