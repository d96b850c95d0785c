/*
 * Runs each ScanTask held by the PlaylistManager in turn and collects the items they report into
 * one DownloadBatch. runScan guards against an empty task list or a scan already running, then
 * hands each task a ReportConsumer carrying the shared start time, batch and callback. processItem
 * appends each reported item and reports code 101, and runScan reports 102 when finished.
 */
package app.download.worker

import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import app.core.model.DownloadBatch
import app.core.model.MenuItem
import app.core.model.PositionedItem
import app.core.model.TriConsumer
import app.scan.task.ScanTask
import app.codec2.decryptString
import app.logging2.AppLogger

internal fun runScan(
      manager: PlaylistManager,
      callback: TriConsumer<Int, MenuItem?, DownloadBatch?>?,
) {
      // processItem stops tasks once this is cleared.
      manager.loading.set(true)
      val batch = DownloadBatch(time = 0L, items = ArrayList())
      val state = PositionedItem(106, batch)
      val items = manager.items

      // Nothing to scan: the state is posted and 102 is reported with the empty batch.
      if (items.isNullOrEmpty()) {
            AppLogger.infoLegacy(
                  decryptString(byteArrayOf(), 218),
                  decryptString(byteArrayOf(), 228),
            )
            manager.taskError.postValue(state)
            callback?.accept(102, null, batch)
            return
      }

      if (manager.running.get()) {
            AppLogger.infoLegacy(
                  StringDecoder.decode(byteArrayOf(), 137),
                  StringDecoder.decode(byteArrayOf(), 234),
            )
            manager.taskError.postValue(state)
            callback?.accept(102, null, batch)
            return
      }

      // One start time for all tasks, so the 40-second limit covers the whole run, not each task.
      val startMs = System.currentTimeMillis()
      for (task in items) {
            // Checked before each task, so clearing loading skips the remaining tasks.
            if (manager.loading.get()) {
                  manager.running.set(true)
                  task.scan(ReportConsumer(startMs, task, manager, state, batch, callback))
            }
      }

      manager.running.set(false)
      callback?.accept(102, null, batch)

      // Posts only if no earlier step has already set a value.
      if (manager.taskError.value == null) {
            manager.taskError.postValue(state)
      }
}

internal fun dispatchItem(
      startMs: Long,
      task: ScanTask,
      manager: PlaylistManager,
      state: PositionedItem,
      batch: DownloadBatch,
      callback: TriConsumer<Int, MenuItem?, DownloadBatch?>?,
      item: MenuItem,
) {
      processItem(startMs, task, manager, state, batch, callback, item)
}

private fun processItem(
      startMs: Long,
      task: ScanTask,
      manager: PlaylistManager,
      state: PositionedItem,
      batch: DownloadBatch,
      callback: TriConsumer<Int, MenuItem?, DownloadBatch?>?,
      item: MenuItem,
) {
      // Stop the task once the whole scan has run longer than 40 seconds
      val elapsed = System.currentTimeMillis() - startMs
      // With startMs at 0 and an item arriving at 41000 ms, elapsed is 41000, which exceeds 40000,
      // so the task stops and the item is dropped.
      if (elapsed > TimeUnit.SECONDS.toMillis(40L)) {
            task.stop()
            manager.taskError.postValue(state)
            return
      }
      if (!manager.loading.get()) {
            task.stop()
            if (manager.taskError.value == null) {
                  manager.taskError.postValue(state)
            }
            return
      }
      batch.items?.add(item)
      batch.time = batch.timestamp + item.size
      callback?.accept(101, item, batch)
}
