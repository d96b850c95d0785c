/*
 * Finds leftover files for installed apps. The installed package names go to
 * JunkRepository.excludePackages, and CacheScanner turns the returned records and those names into
 * keys. A scan session started with the keys streams MenuItems to the consumer. The session is
 * kept in worker so stop() can end it, and its type depends on PermissionUtils.isAtLeastR.
 */
package app.packages.scan

import app.codec2.decryptString
import app.common.util.FileUtils
import app.common.util.PermissionUtils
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

class AppScanner : ScanTask() {
    // 当前使用的扫描器
    private var worker: ScanSession? = null
    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 164)
    }
    /**
     * Deletes each child's filePath; a null children list still returns true, and only an
     * exception thrown inside the loop gives false.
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
        return StringDecoder.decode(byteArrayOf(), 185)
    }

    override fun scan(consumer: Consumer<MenuItem>): Boolean {
        val packages = PackageUtils.instance.getInstalledPackages(
            AppHolder.instance.application
        )
        AppLogger.debugLegacy(StringDecoder.decode(byteArrayOf(),41), decryptString(byteArrayOf(),175) + packages.size)

        val records = JunkRepository.getInstance().excludePackages(
            packages.map { it.packageName }
        )
        AppLogger.debugLegacy(decryptString(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(),42) + records?.size)
        // With no records, no scanner is started and false is returned; worker keeps any session
        // from an earlier call.
        if (records.isNullOrEmpty()) {
            AppLogger.warnLegacy(decryptString(byteArrayOf(),3), decryptString(byteArrayOf(),17))
            return false
        }
        val validKeys=CacheScanner.instance.ensureKeys(packages.map { it.packageName },records)
        this.worker = (
            if (PermissionUtils.isAtLeastR)
                TreeScanner()
            else
                FileJunkScanner()
            )
        worker?.startScan(
            validKeys,
            consumer,
            16,
        )
        return true
    }


    override fun stop() {
        worker?.stop()
    }
}
