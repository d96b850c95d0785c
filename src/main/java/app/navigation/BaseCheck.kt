package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app, in what the system chooses for it; [title] heads the chooser. */
object BaseCheck {
    @JvmStatic
    fun open(context: Context, url: String, title: String) {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(Intent.createChooser(view, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // nothing on the device opens the link
        }
    }
}
