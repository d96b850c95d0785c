/*
 * Walks the storage directories named by cleanup records, grouped by package name, and reports one
 * MenuItem per package with the files found and their total size. startScan relies on the running
 * and stopped flags of AbstractTaskQueue. A stop set before the call is cleared and ends that call
 * at once, and clearing running ends the loop before the next package. For each package, record
 * paths are resolved against the sdcard root. scanDirectory then recurses through them, building
 * DownloadTasks with createTask and reporting sizes through a callback. The tasks are deduplicated
 * by path and handed to the consumer.
 */
package app.junk.scan

import android.os.Build
import androidx.annotation.RequiresApi
import app.common.util.FileUtils
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.db.entity.CleanRecord
import app.helpers.PackageUtils
import app.logging2.AppLogger
import app.plugin.files.PluginFiles
import com.tk.pws.StringCipher as StringCodec
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.jvm.internal.Ref

class FileJunkScanner : AbstractTaskQueue() {
    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun startScan(
        records: Map<String, List<CleanRecord>>,
        consumer: Consumer<MenuItem>,
        categoryId: Int
    ) {
        // The pending stop is consumed, so this call scans nothing and the next call runs
        // normally.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)
        val sdcardRoot = FileUtils.getSdcardRoot()
        // With no sdcard root, a warning is logged and the consumer is never called.
        if (sdcardRoot.isEmpty()) {
            AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 84), StringCodec.decode(byteArrayOf(), 205))
            return
        }
        for ((packageName, recordList) in records) {
            // Checked once per package, so a package already being scanned finishes first.
            if (!running.get()) {
                stopped.set(false)
                break
            }

            val tasks = mutableListOf<DownloadTask>()
            // LongRef lets the size callback below add to this package's running total.
            val sizeRef = Ref.LongRef()
            var appName = ""

            // Collect the tasks of every record of this package
            for (record in recordList) {
                // Takes the first non-empty appName among the records; a null one counts as empty.
                if (appName.isEmpty()) {
                    appName = record.appName.orEmpty()
                }

                val path = PluginFiles.resolvePath(record)
                if (path.isNullOrEmpty()) continue

                val file = File(sdcardRoot, path)
                if(!file.exists()) continue
                scanDirectory(tasks, file, packageName, record, Consumer<Long> {
                    sizeRef.element += it
                })
            }

            val appIcon = PackageUtils.getAppIconByName(AppHolder.getApplication(), packageName)

            // Deduplicate tasks by path
            val finalTasks = mutableListOf<DownloadTask>()
            val paths = HashSet<String?>()
            // HashSet.add returns false for a path already seen, so only the first task per path
            // is kept, in order. sizeRef was summed earlier and still counts the dropped
            // duplicates.
            val uniqueTasks = tasks.filter { paths.add(it.filePath) }
            finalTasks.addAll(uniqueTasks)

            val item = MenuItem(
                categoryId,
                appName,
                packageName,
                appIcon,
                sizeRef.element,
                null,
                finalTasks
            )
            consumer.accept(item)
        }
    }

    private fun scanDirectory(
        tasks: MutableList<DownloadTask>,
        directory: File,
        packageName: String,
        record: CleanRecord,
        totalSizeConsumer: Consumer<Long>
    ) {
        // A record path that is a regular file, not a directory, yields no task.
        if (!directory.isDirectory) return

        val files = directory.listFiles()
        if (files.isNullOrEmpty()) {
            // Empty or unlistable directory, add as a task itself with type 7
            tasks.add(
                createTask(
                    7,
                    7,
                    packageName,
                    record.description,
                    directory.name,
                    directory.path,
                    directory.length()
                )
            )
            totalSizeConsumer.accept(directory.length())
            return
        }

        // Subdirectories recurse with the same record. Each file adds its size, then a task whose
        // junkType and fileType default to 0 when null.
        files?.forEach { file ->
            if (file.isDirectory) {
                scanDirectory(tasks, file, packageName, record, totalSizeConsumer)
            } else {
                val fileSize = file.length()
                totalSizeConsumer.accept(fileSize)
                tasks.add(
                    createTask(
                        record.junkType ?: 0,
                        record.fileType ?: 0,
                        packageName,
                        record.description,
                        file.name,
                        file.path,
                        fileSize
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 39)
    }
}
