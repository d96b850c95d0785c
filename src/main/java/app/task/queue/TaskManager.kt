package app.task.queue

import app.codec2.decryptString
import app.core.model.BiCallback
import app.core.model.DownloadBatch
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.core.model.TriConsumer
import app.download.worker.PlaylistManager

/**
 * TaskManager — Keeps [PlaylistManager] instances keyed by their [PlaylistManager.limit].
 *
 * Use [dispatch] to feed items in, [stop] to reset one manager, [stopAll] to reset all of them.
 */
class TaskManager {

    private val tasks: MutableMap<Int, PlaylistManager> by lazy { LinkedHashMap() }

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 192)

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskManager() }
    }

    /**
     * Hands [item] to the manager registered under [type].
     *
     * @param type   The key of the PlaylistManager that should process the items.
     * @param item   The [DownloadTask] list to pass on.
     * @param reason Receives code 105 when no manager is registered under [type].
     * @param time   Passed on to the manager (default 0).
     * @param cb     Optional callback passed on to the manager.
     */
    suspend fun dispatch(
        type: Int,
        item: List<DownloadTask>,
        reason: BiCallback<Int, DownloadTask>? = null,
        time: Long? = 0L,
        cb: ((DownloadTask) -> Unit)? = null
    ) {
        val task = tasks[type]

        if (task == null) {
            reason?.accept(105, null)

            return
        }

        task.prefetchNext(item, reason, cb, time)
    }

    fun register(managerProvider: PlaylistManager) {
        val task = tasks[managerProvider.limit]

        if (task != null) {
            task.refresh()
        } else {
            managerProvider.refresh()
            tasks[managerProvider.limit] = managerProvider
        }
    }

    fun registerWithListener(managerProvider: PlaylistManager, listener: DownloadBatch) {
        val task = tasks[managerProvider.limit]

        if (task != null) {
            task.deleteBatch(listener)
        } else {
            managerProvider.deleteBatch(listener)
            tasks[managerProvider.limit] = managerProvider
        }
    }

    fun getTask(name: Int): PlaylistManager? {
        return tasks[name]
    }

    fun removeTask(name: Int) {
        tasks.remove(name)
    }

    fun stopAll() {
        for ((_, task) in tasks) {
            task.reset()
        }
    }

    /**
     * Attaches [callback] to [managerProvider] directly, without registering it.
     */
    fun observe(managerProvider: PlaylistManager, callback: (DownloadTask) -> Unit) {
        managerProvider.processDirectory(callback)
    }

    /**
     * Suspend: attaches the callbacks to the manager already registered under the same key,
     * or to [managerProvider], which is then registered.
     */
    suspend fun runTask(
        managerProvider: PlaylistManager,
        onProgress: TriConsumer<Int, MenuItem, DownloadBatch>? = null,
        onQueued: (DownloadBatch) -> Unit
    ) {
        val task = tasks[managerProvider.limit]

        if (task != null) {
            task.trackScanProgress(onProgress, onQueued)
        } else {
            managerProvider.trackScanProgress(onProgress, onQueued)
            tasks[managerProvider.limit] = managerProvider
        }
    }

    fun stop(managerProvider: PlaylistManager) {
        tasks[managerProvider.limit]?.reset()
    }

    fun clear() {
        tasks.clear()
    }

    fun stopTask(id: Int) {
        tasks[id]?.reset()
    }

    fun update(
        id: Int,
        item: List<DownloadTask>,
        reason: BiCallback<Int, DownloadTask>? = null,
        tag: ((DownloadTask) -> Unit)? = null
    ) {
        tasks[id]?.deleteTasks(item, reason, tag)
    }
}
