package app.download.worker

import app.core.model.BiCallback
import app.core.model.DownloadBatch
import app.core.model.DownloadTask
import app.core.model.PositionedItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Runs every task that passes the manager's filter through [PlaylistManager.processItem],
 * waiting [delayMs] before each task when it is set.
 * Returns null when there is no batch.
 */
internal suspend fun delayedBatchLambda(
    batch: DownloadBatch?,
    tasks: List<DownloadTask>,
    delayMs: Long?,
    manager: PlaylistManager,
    countRef: Ref.LongRef,
    resultItems: MutableList<DownloadTask>,
    totalRef: Ref.LongRef,
    adTask: PositionedItem?,
    onItem: (DownloadTask) -> Unit,
    callback: BiCallback<Int, DownloadTask>?
): Unit? {
    batch ?: return null
    for (i in tasks.indices) {
        if (delayMs != null) {
            delay(delayMs)
        }
        val task = tasks[i]
        if (manager.delete(task)) {
            manager.removeFromBatch(
                batch,
                task,
                ProgressUpdater(countRef, task, resultItems, totalRef, adTask, onItem, callback)
            )
        }
    }
    return Unit
}
