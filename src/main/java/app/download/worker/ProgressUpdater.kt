package app.download.worker

import app.core.model.BiCallback
import app.core.model.DownloadTask
import app.core.model.PositionedItem
import kotlin.jvm.internal.Ref

/**
 * Runs when [task] has been removed from its batch: counts its bytes as deleted, takes them off the
 * batch's remaining total, keeps the task among the results and tells [onItem] and [callback].
 */
internal class ProgressUpdater(
    private val countRef: Ref.LongRef,
    private val task: DownloadTask,
    private val resultItems: MutableList<DownloadTask>,
    private val totalRef: Ref.LongRef,
    private val adTask: PositionedItem?,
    private val onItem: (DownloadTask) -> Unit,
    private val callback: BiCallback<Int, DownloadTask>?,
) : () -> Unit {
    override fun invoke() {
        countRef.element += task.downloadedBytes
        totalRef.element -= task.downloadedBytes
        adTask?.batch?.totalSize = totalRef.element
        resultItems.add(task)
        onItem(task)
        callback?.accept(resultItems.size - 1, task)
    }
}
