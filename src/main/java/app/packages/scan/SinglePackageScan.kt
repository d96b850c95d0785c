/*
 * Runs the repository lookup and scan-session start for a single package named at construction. An
 * empty package name fails at once. A lookup with no data first sends a blank MenuItem to the
 * consumer and then returns false. getName returns the label. packageName and label are mutable
 * vars, so a later scan uses whatever values they hold at that time. The running session is kept
 * in task so that stop can reach it.
 */
package app.packages.scan

import android.os.Build
import androidx.annotation.RequiresApi
import app.codec2.decryptString
import app.common.util.FileUtils
import app.common.util.SafStorage
import app.core.model.MenuItem
import app.download.worker.CacheScanner
import app.junk.repository.JunkRepository
import app.junk.scan.FileJunkScanner
import app.junk.scan.ScanSession
import app.junk.scan.TreeScanner
import app.logging2.AppLogger
import app.scan.task.ScanTask
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class SinglePackageScan(
    packageName: String,
    label: String
) : ScanTask() {

    /** 目标应用的包名。*/
    var packageName = packageName

    /** 显示用的应用标签。*/
    var label = label

    /** 当前正在执行的扫描任务句柄，便于 [stop] 中止。 */
    private var task: ScanSession? = null

    override fun getName(): String = label

    override fun deleteFiles(item: MenuItem): Boolean {
        return try {
            item.children?.forEach { download ->
                FileUtils.delete(download?.filePath)
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        // An empty name returns false without calling the consumer, unlike the no-data case below.
        if (packageName.isEmpty()) return false

        // Wrapped in a one-element list because queryPackages and ensureKeys both take lists.
        val list = mutableListOf(packageName)
        val cacheList = JunkRepository.getInstance().queryPackages(list)

        // Logs the package and the result size. A null result appears as "null" through string
        // concatenation.
        AppLogger.debugLegacy(
            StringDecoder.decode(byteArrayOf(), 246) + packageName,
            StringDecoder.decode(byteArrayOf(), 159) + cacheList?.size
        )
        if (cacheList == null || cacheList.isEmpty()) {
            AppLogger.warnLegacy(
                StringDecoder.decode(byteArrayOf(), 214) + packageName,
                StringDecoder.decode(byteArrayOf(), 80)
            )
            // The placeholder has an empty title and subtitle, zero size and no children, so the
            // consumer still gets an item for this package.
            consumer.accept(MenuItem(title = "", subtitle = "", icon = null, size = 0L, children = null))
            return false
        }
        
        val index = CacheScanner.instance.ensureKeys(list, cacheList)
        // TreeScanner is used when SafStorage.isAtLeastR holds; otherwise FileJunkScanner.
        task = if (SafStorage.isAtLeastR) {
            TreeScanner()
        } else {
            FileJunkScanner()
        }
        task?.startScan(index, consumer, 1)
        return true
    }

    /**
     * Stops only the session started by the most recent successful scan.
     */
    override fun stop() {
        task?.stop()
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 26)
    }
}
