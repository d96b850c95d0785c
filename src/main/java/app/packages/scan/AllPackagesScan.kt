/*
 * Lists the user-installed packages and reports each one to the consumer as a MenuItem whose
 * single DownloadTask child is titled with the package name. scan returns false when the list is
 * null, or is empty once null entries are dropped. deleteFiles deletes each child's file path and
 * turns any exception into false. stop does nothing, because scan finishes its whole loop before
 * it returns.
 */
package app.packages.scan

import android.content.pm.PackageInfo
import app.codec2.decryptString
import app.common.util.FileUtils
import app.core.model.DownloadTask
import app.core.model.KeyValuePair
import app.core.model.MenuItem
import app.helpers.PackageUtils
import app.logging2.AppLogger
import app.navigation2.ProcessManager
import app.scan.task.ScanTask
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class AllPackagesScan : ScanTask() {

    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        // filterNotNull drops null entries, so a list that holds only nulls counts as empty below.
        val list = ProcessManager.instance.getUserInstalledPackages()?.filterNotNull()
        if (list.isNullOrEmpty()) {
            AppLogger.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 207),
                StringDecoder.decode(byteArrayOf(), 207)
            )
            return false
        }
        for (info in list) {
            // Each package gives one item, in the order the list returns them.
            consumer.accept(buildAppInfo(info))
        }
        return true
    }

    /**
     * The label and icon are looked up through the application context by package name. The single
     * child has fixed state 6 and error code 0.
     */
    private fun buildAppInfo(info: PackageInfo): MenuItem {
        val appName = PackageUtils.instance
            .getAppName(AppHolder.instance.application, info.packageName)
            .toString()
        val icon = PackageUtils.instance
            .getAppIconByName(AppHolder.instance.application, info.packageName)
        val children = arrayListOf(
            DownloadTask(
                state = 6,
                errorCode = 0,
                title = info.packageName,
                mimeType = StringDecoder.decode(byteArrayOf(), 210)
            )
        )
        
        return MenuItem(6, appName, info.packageName, icon, 1L,
            KeyValuePair(StringDecoder.decode(byteArrayOf(), 236)), children)
    }

    override fun deleteFiles(item: MenuItem): Boolean {
        return try {
            // A null children list skips deletion and still returns true. A throw on any file
            // stops the loop and returns false, so later files are not deleted.
            item.children?.forEach { download ->
                FileUtils.delete(download?.filePath)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getName(): String = decryptString(byteArrayOf(), 64)

    override fun stop() {
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 142)
    }
}
