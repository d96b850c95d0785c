/*
 * Opens a file in another app: launch turns a file-scheme URI string or plain path into an
 * absolute path, getFileUri turns that into a shareable URI, and an intent with a decoded action
 * and MIME type is started with read access granted.
 */
package app.core.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.io.File

/**
 * Opens the file at a given path in another app.
 */
class FileProviderOpener : Launcher {
    /**
     * Get an URI of file path
     */

    private fun getFileUri(context: Context, path: String): Uri {
        val useComponent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val file = File(path)
        return if (useComponent) {
            FileProvider.getUriForFile(context, context.packageName + StringDecoder.decryptString(byteArrayOf(), 90), file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Starts an activity for the given file path.
     */
    override fun launch(activity: Context, path: String) {
        AppLogger.infoMessage(decryptString(byteArrayOf(), 228) + path)
        var filePath = path
        // toFile() only accepts file-scheme URIs; a plain path such as /data/x.pdf has no scheme,
        // throws, and is used unchanged.
        val file = try {
            Uri.parse(path).toFile()
        } catch (e: Exception) {
            null
        }
        if (file != null) {
            filePath = file.absolutePath
        }
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 18))
        intent.setDataAndType(getFileUri(activity, filePath), decryptString(byteArrayOf(), 143))
        // Plain assignment clears any earlier flags before NEW_TASK is added, which is needed
        // because the Context may not be an Activity.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
