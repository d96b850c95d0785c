/*
 * Keeps one user-picked document tree, on Android 11 and above, for storage access. The tree's URI
 * is stored in MMKV. There are two ways to ask for a tree. requestPermission adds a view-less
 * fragment, and that fragment handles the picker's answer itself. openDocumentTree starts the
 * picker from an activity, and that activity must pass the result to onPickerResult. Both paths
 * take a persistable read/write grant and store the URI, and hasTreePermission later checks that
 * grant.
 */
package app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV

/** Android 11+ storage access through a document tree the user picks once (kept in MMKV). */
object PermissionUtils {
    /**
     * The MMKV key under which the tree URI is kept as text; savedUri reads it and both result
     * paths write it.
     */
    private const val KEY_TREE_URI = "saf_tree_uri"
    /**
     * The request code shared by openDocumentTree and the fragment; the fragment accepts a result
     * only with this code.
     */
    private const val REQUEST_TREE = 0x5af

    val instance: PermissionUtils get() = this

    /**
     * The JVM name keeps this getter apart from the isAtLeastR() function below, which would
     * otherwise compile to the same signature.
     */
    @get:JvmName("atLeastR")
    val isAtLeastR: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    fun isAtLeastR(): Boolean = isAtLeastR

    /**
     * Renamed on the JVM for the same reason, so it does not clash with getSavedUri().
     */
    @get:JvmName("savedUriValue")
    val savedUri: Uri? get() = MMKV.defaultMMKV().decodeString(KEY_TREE_URI)?.let(Uri::parse)
    fun getSavedUri(): Uri? = savedUri

    /**
     * Checks only that a URI is stored; context is unused, and a revoked grant still counts.
     */
    fun hasSavedUri(context: Context): Boolean = savedUri != null

    fun hasTreePermission(context: Context): Boolean {
        // No stored URI means no access. A stored URI also needs a persisted grant that is still
        // both readable and writable.
        val uri = savedUri ?: return false
        return context.contentResolver.persistedUriPermissions.any { it.uri == uri && it.isReadPermission && it.isWritePermission }
    }

    /**
     * Any exception from the delete, such as a revoked grant or a missing file, gives false.
     */
    fun deleteDocument(uri: Uri): Boolean = try {
        DocumentsContract.deleteDocument(app.context2.AppContextHolder.appContext.contentResolver, uri)
    } catch (e: Exception) {
        false
    }

    /** Asks the user for a document tree ([initial] is the suggested folder) and answers whether access was granted. */
    fun requestPermission(context: Context, initial: String, callback: (Boolean) -> Unit) {
        // A context that is not a FragmentActivity cannot host the fragment, so the callback gets
        // false at once.
        val activity = context as? FragmentActivity ?: return callback(false)
        val fragment = TreeRequestFragment().apply { this.callback = callback; arguments = Bundle().apply { putString("initial", initial) } }
        // Allowing state loss lets the request start even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, "saf_request").commitAllowingStateLoss()
    }

    /** Opens the system's document-tree picker from [activity]; its answer comes to the activity's onActivityResult, for [onPickerResult]. */
    fun openDocumentTree(activity: Activity) {
        // The result is not handled here; the activity must call onPickerResult with it.
        @Suppress("DEPRECATION") activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_TREE)
    }

    /** Keeps the tree the picker answered with ([data]) when [granted]; answers whether tree access is now held. */
    fun onPickerResult(context: Context, data: Intent?, granted: Boolean): Boolean {
        val uri = data?.data
        if (granted && uri != null) {
            context.contentResolver.takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            MMKV.defaultMMKV().encode(KEY_TREE_URI, uri.toString())
        }
        // The answer checks the stored grant, so it is true if an earlier tree is still held, even
        // when this pick was not granted.
        return hasTreePermission(context)
    }

    class TreeRequestFragment : Fragment() {
        var callback: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Launches the picker only on first creation, so a recreated fragment does not open it
            // twice.
            if (savedInstanceState == null) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                // The suggested folder is used only when it is a content URI.
                arguments?.getString("initial")?.takeIf { it.startsWith("content:") }
                    ?.let { intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(it)) }
                @Suppress("DEPRECATION") startActivityForResult(intent, REQUEST_TREE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val uri = data?.data
            // Access is granted only for this request code, an OK result and a returned URI.
            val granted = requestCode == REQUEST_TREE && resultCode == Activity.RESULT_OK && uri != null
            if (granted) {
                // Takes the grant as persistable so that access survives restarts, before the URI
                // is stored.
                requireContext().contentResolver.takePersistableUriPermission(uri!!,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                MMKV.defaultMMKV().encode(KEY_TREE_URI, uri.toString())
            }
            callback?.invoke(granted)
            // The fragment removes itself after answering once.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}

typealias SafStorage = PermissionUtils
