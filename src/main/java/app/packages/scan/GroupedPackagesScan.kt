/*
 * Finds junk data for every installed package and hands the file walk to a scan session. scan
 * collects the package names and queries JunkRepository with them. It then builds an index with
 * CacheScanner.ensureKeys and starts a TreeScanner or a FileJunkScanner, whichever
 * SafStorage.isAtLeastR selects. The session reports to the consumer and is kept in task so that
 * stop can reach it. stop does nothing before the first successful scan, because task is still
 * null.
 */
package app.packages.scan

import android.os.Build
import androidx.annotation.RequiresApi
import app.codec2.decryptString
import app.common.util.FileUtils
import app.common.util.SafStorage
import app.core.model.MenuItem
import app.download.worker.CacheScanner
import app.helpers.PackageUtils
import app.junk.repository.JunkRepository
import app.junk.scan.FileJunkScanner
import app.junk.scan.ScanSession
import app.junk.scan.TreeScanner
import app.logging2.AppLogger
import app.scan.task.ScanTask
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class GroupedPackagesScan : ScanTask() {

    override fun getName(): String = decryptString(byteArrayOf(), 131)

    /** 当前正在执行的扫描任务句柄，便于 [stop] 中止。 */
    private var task: ScanSession? = null

    override fun deleteFiles(item: MenuItem): Boolean {
        return try {
            val children = item.children
            // A null children list returns true. An exception on any file returns false and skips
            // the remaining files.
            children?.forEach { download ->
                FileUtils.delete(download?.filePath)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        val list = PackageUtils.instance
            .getInstalledPackages(AppHolder.instance.application)
        // Presized to the package count. Names keep the order in which PackageUtils returns the
        // packages.
        val packageNames = ArrayList<String>(list.size)
        for (info in list) {
            packageNames.add(info.packageName)
        }

        val dataList = JunkRepository.getInstance().queryPackages(packageNames)
        // If no installed package has repository data, the scan ends with false before any session
        // is created.
        if (dataList == null || dataList.isEmpty()) {
            AppLogger.warnLegacy(
                decryptString(byteArrayOf(), 133),
                StringDecoder.decode(byteArrayOf(), 89)
            )
            return false
        }
        
        val index = CacheScanner.instance.ensureKeys(packageNames, dataList)
        task = if (SafStorage.isAtLeastR) {
            TreeScanner()
        } else {
            FileJunkScanner()
        }
        // true is returned right after startScan is called on the new session.
        task?.startScan(index, consumer, 1)
        return true
    }

    override fun stop() {
        task?.stop()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 164)
    }
}
