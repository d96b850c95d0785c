/*
 * Lists files from MediaStore that match a selection and reads each row's display name, data path
 * and size. buildResult turns each row into a MenuItem, keeping only files with a positive size
 * whose path yields package archive info. Each accepted item carries one DownloadTask pointing at
 * the file, so deleteFiles removes the scanned file itself. stop() does nothing, so a scan runs
 * until the cursor is exhausted or an exception ends it.
 */
package app.packages.scan

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.codec2.decryptString
import app.common.util.FileUtils
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.helpers.PackageUtils
import app.logging2.AppLogger
import app.scan.task.ScanTask
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class MediaFileScanner : ScanTask() {
    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(),80)
    }

    /**
     * Returns true unless deleting throws; a null children list also counts as success.
     */
    override fun deleteFiles(item: MenuItem): Boolean {
        try {
            val downloadTasks = item.children
            if (downloadTasks != null) {
                for (task in downloadTasks) {
                    // 尝试删除文件
                    FileUtils.delete(task?.filePath)
                }
            }

            // 假设删除操作成功
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override fun getName(): String {
        return StringDecoder.decode(byteArrayOf(), 246)
    }

    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        var cursor: Cursor? = null
        try {
            val uri: Uri = MediaStore.Files.getContentUri(decryptString(byteArrayOf(),175))
            val projection = arrayOf<String>()
            val contentResolver = AppHolder.instance.application
                .contentResolver
            val selection: String = decryptString(byteArrayOf(),152)
            val selectionArgs = arrayOf<String>()

            // 执行查询操作
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor == null) {
                AppLogger.debugLegacy(StringDecoder.decode(byteArrayOf(),84), StringDecoder.decode(byteArrayOf(),133))
                return false
            }

            // getColumnIndexOrThrow throws if a column is absent; the catch below swallows it, and
            // the scan still returns true with nothing delivered.
            val displayNameIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(),241))
            val dataIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(),196))
            val sizeIndex = cursor.getColumnIndexOrThrow(decryptString(byteArrayOf(),56))

            while (cursor.moveToNext()) {
                val name = cursor.getString(displayNameIndex)
                val path: String = cursor.getString(dataIndex)
                val fileSize = cursor.getLong(sizeIndex)
                AppLogger.debugLegacy(StringDecoder.decode(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(),43) + name + StringDecoder.decode(byteArrayOf(), 159) + path + decryptString(byteArrayOf(),115) + fileSize)
                val fileInfo = buildResult(name, fileSize, path)
                if (fileInfo == null) {
                    continue
                }

                // An exception from the consumer also ends the loop early, again with a true
                // result.
                consumer.accept(fileInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit, including the early false return, so the cursor is closed
            // whenever one was obtained.
            cursor?.close()
        }
        return true
    }

    /**
     * Returns null for rows to skip: sizes of zero or less, and paths for which getArchiveInfo
     * finds no package.
     */
    private fun buildResult(name: String, size: Long, path: String): MenuItem? {
        if (size <= 0) {
            AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 128), decryptString(byteArrayOf(),127))
            return null
        }

        val packageInfo = PackageUtils.instance
            .getArchiveInfo(AppHolder.instance.application, path)
        if (packageInfo == null) {
            AppLogger.infoLegacy(decryptString(byteArrayOf(),209), decryptString(byteArrayOf(),214))
            return null
        }

        // Built as "v", the version name, a space, then one of two labels chosen by
        // isPackageEnabled; version 2.1 gives "v2.1 " followed by that label.
        val installDesc = ("v" + packageInfo.versionName + " "
                + (if (PackageUtils.instance
                .isPackageEnabled(
                    AppHolder.instance.application,
                    packageInfo.packageName
                )
        ) StringDecoder.decode(byteArrayOf(), 194) else decryptString(byteArrayOf(),235)))
        val downloadTasks: MutableList<DownloadTask> = ArrayList()
        downloadTasks.add(
            DownloadTask(
                packageInfo.packageName,
                5,
                6,
                decryptString(byteArrayOf(),102),
                installDesc,
                totalBytes = size,
                filePath = path
            )
        )
        // The item's size matches the task's totalBytes, so both report the same byte count from
        // the MediaStore row.
        return MenuItem(
            8, name, packageInfo.packageName,
            PackageUtils.instance
                .getAppIcon(AppHolder.instance.application, packageInfo), size, children = downloadTasks
        )
    }

    override fun stop() {}
}
