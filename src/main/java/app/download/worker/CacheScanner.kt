/*
 * Groups clean records by package and turns each group into a MenuItem whose size is the total of
 * the matching files found under the sdcard root. ensureKeys groups the records by package key,
 * putting a placeholder record at the head of each group, then adds a generated record for each
 * requested package that has no group yet. scanGroups resolves each record in a group to a file
 * under the sdcard root, keeps the files with a positive size, and passes one MenuItem per group
 * to the consumer. The running and cancelled flags are shared across calls, so cancel can stop a
 * scan in progress or skip the next one.
 */
package app.download.worker

import android.graphics.drawable.Drawable
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import app.db.entity.CleanRecord
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.common.util.FileUtils
import app.plugin.files.PluginFiles
import app.codec2.decryptString
import app.ui.base6.AppHolder
import app.logging2.AppLogger
import app.helpers.PackageUtils

object CacheScanner {
    val instance: CacheScanner get() = this
      /**
       * scanGroups sets this back to true each run and checks it before each group, so cancel only
       * takes effect at the next group.
       */
      private val running = AtomicBoolean(true)
      /**
       * If this is set when scanGroups starts, that call clears it and returns at once, so one
       * cancel skips exactly one run.
       */
      private val cancelled = AtomicBoolean(false)
      @JvmField
      val TAG: String = StringDecoder.decode(byteArrayOf(), 74)

      fun cancel() {
            running.set(false)
            cancelled.set(true)
      }

      /**
       * Groups from target come first in insertion order, then missing packages; for pkgNames [a,
       * b] with target holding records only for a, the result is a's group plus b mapped to a
       * single generated record.
       */
      fun ensureKeys(pkgNames: List<String>, target: List<CleanRecord>): MutableMap<String, MutableList<CleanRecord>> {
            val grouped = groupByKey(target)
            for (pkgName in pkgNames) {
                  if (grouped.containsKey(pkgName)) continue
                  val list = mutableListOf(createRecord(pkgName))
                  grouped[pkgName] = list
            }
            return grouped
      }

      fun scanGroups(grouped: Map<String, MutableList<CleanRecord>>, junkType: Int = -1, consumer: Consumer<MenuItem>) {
            if (cancelled.get()) {
                  cancelled.set(false)
                  return
            }
            running.set(true)
            val sdcard = FileUtils.instance.getSdcardRoot()
            // With no sdcard root the consumer is never called.
            if (sdcard.isEmpty()) {
                  AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 10), decryptString(byteArrayOf(), 95))
                  return
            }
            for ((pkgName, records) in grouped) {
                  if (!running.get()) {
                        cancelled.set(false)
                        return
                  }
                  var appName = ""
                  var totalSize = 0L
                  val items = mutableListOf<DownloadTask>()
                  for (record in records) {
                        // The first non-empty appName in the group is used; in groups built by
                        // groupByKey that is the placeholder's name when it has one.
                        if (appName.isEmpty()) {
                              appName = record.appName ?: ""
                        }
                        val path = PluginFiles.resolvePath(record)
                        if (path.isNullOrEmpty()) continue
                        val file = File(sdcard, path)
                        if (!file.exists()) continue
                        val size = FileUtils.instance.getFileOrDirSize(file)
                        // Zero-size files are neither listed nor added to totalSize.
                        if (size <= 0L) continue
                        items.add(buildItem(pkgName, record, file.path, size, junkType))
                        totalSize += size
                  }
                  val icon = PackageUtils.instance.getAppIconByName(AppHolder.instance.getApplication(), pkgName)
                  // A MenuItem is emitted even when no file matched, with an empty item list and
                  // size 0.
                  val menuItem = MenuItem(null, appName, pkgName, icon, totalSize, null, items, junkType)
                  consumer.accept(menuItem)
            }
      }

      private fun groupByKey(records: List<CleanRecord>): MutableMap<String, MutableList<CleanRecord>> {
            val map = mutableMapOf<String, MutableList<CleanRecord>>()
            for (record in records) {
                  val key = keyOf(record)
                  var list = map[key]
                  if (list == null) {
                        // The placeholder is added before the first record of each key is checked,
                        // so it stays even if that record is then skipped.
                        list = mutableListOf(createPlaceholder(record))
                        map[key] = list
                  }
                  // Records whose resolved path contains the app's own file path are dropped.
                  if (isSelected(record)) continue
                  list.add(record)
            }
            return map
      }

      private fun buildItem(pkgName: String, record: CleanRecord, path: String, size: Long, junkType: Int): DownloadTask {
            return DownloadTask(pkgName, record.junkType ?: 0, record.fileType ?: 0, "", record.description ?: "", 0, size, path, null, junkType)
      }

      private fun keyOf(record: CleanRecord): String {
            val pkg = record.pkgName
            // Null, empty and this decoded value all collapse to the empty key, so those records
            // share one group.
            if (pkg.isNullOrEmpty() || pkg == StringDecoder.decode(byteArrayOf(), 231)) return ""
            return pkg
      }

      private fun isSelected(record: CleanRecord): Boolean {
            val key = keyOf(record)
            val path = FileUtils.instance.getAppFilePath(key)
            val rawPath = PluginFiles.resolvePath(record)
            // The match ignores case; a null resolved path counts as not matching.
            return rawPath?.contains(path, ignoreCase = true) == true
      }

      private fun createPlaceholder(source: CleanRecord): CleanRecord {
            val key = keyOf(source)
            return CleanRecord(0, key, source.appName, 1, 0, StringDecoder.decode(byteArrayOf(), 253), FileUtils.instance.getAppFilePath(key), "", 1)
      }

      private fun createRecord(pkgName: String): CleanRecord {
            val label = PackageUtils.instance.getAppName(AppHolder.instance.getApplication(), pkgName).toString()
            return CleanRecord(0, pkgName, label, 1, 0, decryptString(byteArrayOf(), 85), FileUtils.instance.getAppFilePath(pkgName), "", 1)
      }
}
