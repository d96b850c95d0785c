/*
 * Requests and keeps directory-tree access through the Storage Access Framework. requestPermission
 * reports success at once when access already exists. Otherwise it stores the caller's callback in
 * the one shared pendingCallback slot and routes to a permission page through Router2.
 * openDocumentTree opens the system folder picker under REQUEST_CODE. The host must then pass the
 * result to onPickerResult, which calls the stored callback, saves the chosen Uri in shared
 * preferences and keeps read/write access across restarts.
 */
package app.common.util.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.core.content.edit
import androidx.documentfile.provider.DocumentFile
import com.tk.pws.StringCipher as StringCrypto
import app.router.core.navigation.launcher.Router2
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

object PermissionUtils {

    /**
     * The host's onActivityResult should check this code before it forwards the result to
     * onPickerResult.
     */
    const val REQUEST_CODE = 200
    /**
     * There is one slot for all callers, so a second request made before the result arrives
     * replaces the first callback.
     */
    private var pendingCallback: ((Boolean) -> Unit)? = null

    /**
     * When access already exists, the callback runs at once with true and no navigation happens;
     * otherwise it waits for onPickerResult.
     */
    fun requestPermission(context: Context, fromSource: String, callback: (Boolean) -> Unit) {
        if (hasTreePermission(context)) {
            callback(true)
            return
        }
        setPendingCallback { success -> callback(success) }
        navigateToPermissionPage(fromSource)
    }

    /* -------------------- 路线1：跳转授权页面 -------------------- */
    fun navigateToPermissionPage(fromSource: String) {
        Router2.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 211))
            .withString(StringCrypto.decryptString(byteArrayOf(), 23), fromSource)
            .navigation()
    }

    /* -------------------- 路线2：系统直接弹「请求目录授权」 -------------------- */
    @SuppressLint("WrongConstant")
    fun openDocumentTree(activity: Activity) {
        // If fromTreeUri returns null, the initial-location extra is put as null.
        val initUri =
            DocumentFile.fromTreeUri(activity, Uri.parse(StringDecoder.decode(byteArrayOf(), 205)))
        val intent = Intent(StringCrypto.decryptString(byteArrayOf(), 113)).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            putExtra(StringCrypto.decryptString(byteArrayOf(), 186), initUri?.uri)
        }
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /* -------------------- 系统回调：持久化 -------------------- */
    @SuppressLint("WrongConstant")
    fun onPickerResult(context: Context?, data: Intent?, success: Boolean) {
        // This runs before the null checks, so the callback fires with the caller's success value
        // even when data or context is null.
        pendingCallback?.invoke(success)
        if (data == null || context == null) return
        val uri: Uri = data.data ?: return
        context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 152), Context.MODE_PRIVATE).edit {
            putString(StringDecoder.decode(byteArrayOf(), 154), uri.toString())
        }
        val flags = (
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
        // Masking with data.flags asks to keep only the read/write grants the result actually
        // carried; for example, a result with only the read bit keeps only read access.
        context.contentResolver.takePersistableUriPermission(uri, data.flags and flags)
    }

    /* ---------- 通用工具 ---------- */
    val isAtLeastR: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun hasSavedUri(context: Context): Boolean {
        val saved = context
            .getSharedPreferences(StringCrypto.decryptString(byteArrayOf(), 234), Context.MODE_PRIVATE)
            .getString(StringCrypto.decryptString(byteArrayOf(), 88), "")
        // A missing key falls back to "", so it reports false.
        return !saved.isNullOrEmpty()
    }
    fun getSavedUri(): Uri {
        // When nothing is stored, this parses the empty default instead of returning null.
        return Uri.parse(
            AppHolder
                .getApplication()
                .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 87), Context.MODE_PRIVATE)
                .getString(StringCrypto.decryptString(byteArrayOf(), 212), "")
        )
    }

    fun setPendingCallback(callback: (Boolean) -> Unit) {
        pendingCallback = callback
    }

    fun getPendingCallback(): ((Boolean) -> Unit)? = pendingCallback

    /* -------------------- 判断是否已授权 -------------------- */
    fun hasTreePermission(context: Context): Boolean {
        // 低于 Android 11 时视为已授权
        if (!isAtLeastR) return true
        return try {
            // Access counts only for a kept grant that has read access and whose Uri string
            // matches the fixed value exactly; a write-only grant or another Uri does not count.
            context.contentResolver.persistedUriPermissions.any {
                it.isReadPermission && it.uri.toString() == StringCrypto.decryptString(byteArrayOf(), 179)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /* -------------------- 路径规范化 -------------------- */
    fun normalizePath(raw: String): String {
        val regex = StringCrypto.decryptString(byteArrayOf(), 19)
        // Removes every regex match, then splits on the separator; empty segments are skipped, so
        // repeated separators collapse, e.g. segments a, empty, b become prefix + separator + a +
        // separator + b.
        val clean = Regex(regex).replace(raw, "")
        val parts = clean.split(StringDecoder.decode(byteArrayOf(), 167))
        val sb = java.lang.StringBuilder(StringDecoder.decode(byteArrayOf(), 41))
        for (p in parts) {
            if (p.isNotEmpty()) {
                sb.append(StringCrypto.decryptString(byteArrayOf(), 64)).append(p)
            }
        }
        return sb.toString()
    }

    /* -------------------- 删除文档 -------------------- */
    fun deleteDocument(uri: Uri): Boolean {
        // Returns true whenever the call finishes without throwing, and false on any exception.
        return try {
            DocumentsContract.deleteDocument(AppHolder.getApplication().contentResolver, uri)
            true
        } catch (_: Exception) {
            false
        }
    }
}
