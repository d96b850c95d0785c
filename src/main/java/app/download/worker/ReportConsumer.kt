package app.download.worker

import app.core.model.DownloadBatch
import app.core.model.MenuItem
import app.core.model.PositionedItem
import app.core.model.TriConsumer
import app.scan.task.ScanTask
import io.reactivex.rxjava3.functions.Consumer

/** Hands each group a [ScanTask] reports to [dispatchItem], with the scan's start time, state and batch. */
internal class ReportConsumer(
    private val startMs: Long,
    private val task: ScanTask,
    private val manager: PlaylistManager,
    private val state: PositionedItem,
    private val batch: DownloadBatch,
    private val callback: TriConsumer<Int, MenuItem?, DownloadBatch?>?,
) : Consumer<MenuItem> {
    override fun accept(item: MenuItem) {
        dispatchItem(startMs, task, manager, state, batch, callback, item)
    }
}
