/*
 * Finds and deletes downloaded files that a list of ScanTask objects reports, configured through
 * the nested Builder. refresh and forEachItem only gather scan results. deleteBatch, scanAndDelete
 * and processTasks remove files through delete, which uses the task's uri when it has one and its
 * file path otherwise. processTasks publishes progress on a tracked batch through the LiveData
 * exposed as taskError, with status codes 101, 102, 103 and 100. The loading and running flags are
 * shared across calls: reset clears both, which stops processTasks before its next task and makes
 * scanAndDelete skip its remaining scan tasks.
 */
package app.download.worker

import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.common.util.CoroutineLauncher
import app.common.util.FileUtils
import app.common.util.PermissionUtils
import app.core.model.BiCallback
import app.core.model.DownloadBatch
import app.core.model.DownloadTask
import app.core.model.MenuItem
import app.core.model.PositionedItem
import app.core.model.TriConsumer
import app.logging2.AppLogger
import app.monitor.core.EventLogger
import app.scan.task.ScanTask
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlaylistManager(builder: Builder) {

    // Current scan state, observed by the UI
    private val _dmName = MutableLiveData<PositionedItem>()

    /**
     * Falls back to 0 when the builder's limit was never set.
     */
    val limit: Int = builder.limit ?: 0
    internal val items: List<ScanTask>? = builder.items
    internal val listener: Listener? = builder.listener

    /**
     * Starts true, so processTasks can run without scanAndDelete having been called first.
     */
    internal val loading = AtomicBoolean(true)
    /**
     * True while scanAndDelete walks the scan tasks, so a second call made meanwhile returns
     * without deleting.
     */
    internal val running = AtomicBoolean(false)

    class Builder {
        var items: List<ScanTask>? = null
        var listener: Listener? = null
        var limit: Int? = null

        fun withItems(items: List<ScanTask>) = apply { this.items = items }
        fun withLimit(limit: Int) = apply { this.limit = limit }
        fun withListener(listener: Listener?) = apply { this.listener = listener }

        fun build() = PlaylistManager(this)
    }

    /**
     * Passes each child of the batch held in the current state to removeItem, together with its
     * index and that batch.
     */
    suspend fun trackScanProgress(
        removeItem: TriConsumer<Int, MenuItem, DownloadBatch>? = null,
        queueUpdate: (DownloadBatch) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Nothing has been posted yet, so there is no batch to walk.
            val batch = _dmName.value?.batch ?: return@withContext
            batch.children?.forEachIndexed { index, item ->
                removeItem?.accept(index, item, batch)
            }
        }
    }

    /**
     * Collects the non-null children of every scanned item into one list and reports the
     * milliseconds elapsed since the call as progressTotal.
     */
    fun refresh() {
        val startTime = System.currentTimeMillis()
        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                val found = ArrayList<DownloadTask>()
                items?.forEach { scanTask ->
                    scanTask.scan { item ->
                        item?.children?.let { found.addAll(it.filterNotNull()) }
                    }
                }
                // Here the listener is called on the IO dispatcher, unlike the Main dispatcher
                // that processTasks uses.
                listener?.onItemsChanged(System.currentTimeMillis() - startTime, found)
            }
        }
    }

    fun deleteBatch(batch: DownloadBatch) {
        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                batch.children?.forEach { item ->
                    item.children?.filterNotNull()?.filter { delete(it) }?.forEach { task ->
                        removeFromBatch(batch, task) {}
                    }
                }
            }
        }
    }

    // Scans each scan task into one batch (its items, their total size as its time) and hands each batch to action
    fun forEachItem(action: (DownloadBatch) -> Unit) {
        items?.forEach { scanTask ->
            val batch = DownloadBatch()
            scanTask.scan { item ->
                batch.items?.add(item)
                // An item of size 100 followed by one of size 50 leaves both time and totalSize at
                // 150, even if batch.items is null and the items are dropped.
                batch.time += item.size
                batch.totalSize += item.size
            }
            action(batch)
        }
    }

    /**
     * A later scanAndDelete sets loading back to true, so a reset only cancels work already in
     * progress.
     */
    fun reset() {
        loading.set(false)
        running.set(false)
    }

    // Deletes the given tasks; failures are only printed
    suspend fun prefetchNext(
        tasks: List<DownloadTask>,
        callback: BiCallback<Int, DownloadTask>? = null,
        onDeleted: ((DownloadTask) -> Unit)? = null,
        delayMs: Long?
    ) {
        try {
            // A null delayMs is passed through, and processTasks then never pauses between
            // deletions.
            processTasks(tasks, callback, onDeleted, delayMs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun processTasks(
        tasks: List<DownloadTask>,
        callback: BiCallback<Int, DownloadTask>? = null,
        onDeleted: ((DownloadTask) -> Unit)?,
        delayMs: Long? = 0L
    ) {
        var deletedSize = 0L
        val removed = ArrayList<DownloadTask>()
        // The state is read once, and every status change below mutates and re-posts this same
        // object.
        val state = _dmName.value
        val batch = state?.batch
        // With a totalSize of 1000, deleting tasks of 300 and 200 bytes writes 500 back to the
        // batch.
        var remaining = state?.batch?.totalSize ?: 0L

        withContext(Dispatchers.IO) {
            for (task in tasks) {
                // Checked before every task, so a reset takes effect between deletions; the tasks
                // already removed are still reported below.
                if (!loading.get()) {
                    if (state != null) handleScanCancelled(state)
                    return@withContext
                }
                // A failed delete is neither counted in deletedSize nor passed to the callbacks.
                if (!delete(task)) {
                    if (state != null) handleScanError(state)
                    continue
                }
                deletedSize += task.downloadedBytes
                removed.add(task)
                if (batch != null) {
                    // The lambda runs once for each child whose path matches, so a path listed
                    // under two items lowers remaining twice.
                    removeFromBatch(batch, task) {
                        remaining -= task.downloadedBytes
                        batch.totalSize = remaining
                    }
                }
                onDeleted?.invoke(task)
                if (state != null) handleProgressUpdate(state)
                if (delayMs != null && delayMs > 0L) delay(delayMs)
            }
        }

        withContext(Dispatchers.Main) {
            // Indices are positions in removed, not in tasks: for tasks A, B and C where B fails,
            // the callback gets (0, A) and (1, C).
            removed.forEachIndexed { index, task -> callback?.accept(index, task) }
            listener?.onItemsChanged(deletedSize, removed)
            // Status 100 is posted even when the loop stopped because of cancellation.
            if (state != null) handleFileDeleted(state)
        }
    }

    // Deletes every file reported by the scan tasks, unless a scan is already running
    suspend fun scanAndDelete(onDeleted: (DownloadTask) -> Unit) {
        withContext(Dispatchers.IO) {
            loading.set(true)
            if (items.isNullOrEmpty()) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 130), decryptString(byteArrayOf(), 139))
                return@withContext
            }
            if (running.get()) {
                AppLogger.infoLegacy(decryptString(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 206))
                return@withContext
            }
            // loading is checked only once per scan task, so a scan that has already started keeps
            // deleting until it finishes.
            for (scanTask in items) {
                if (loading.get()) {
                    running.set(true)
                    scanTask.scan { item ->
                        item?.children?.filterNotNull()?.forEach { task ->
                            if (delete(task)) {
                                onDeleted(task)
                            }
                        }
                    }
                }
            }
            running.set(false)
        }
    }

    /**
     * Launches scanAndDelete without waiting for it, and onDeleted is then invoked on the IO
     * dispatcher.
     */
    fun processDirectory(onDeleted: (DownloadTask) -> Unit) {
        CoroutineLauncher.instance.launch {
            withContext(Dispatchers.IO) {
                scanAndDelete(onDeleted)
            }
        }
    }

    fun deleteTasks(
        tasks: List<DownloadTask>,
        callback: BiCallback<Int, DownloadTask>? = null,
        onDeleted: ((DownloadTask) -> Unit)? = null
    ) {
        CoroutineLauncher.instance.launch {
            // No delay is given, so the default 0 applies and deletions run without pauses.
            processTasks(tasks, callback, onDeleted)
        }
    }

    // Removes the task from every item of the batch and shrinks the item's size
    internal fun removeFromBatch(batch: DownloadBatch, task: DownloadTask, onRemoved: () -> Unit) {
        batch.children?.forEach { item ->
            val iterator = (item.children as? MutableList<DownloadTask?>)?.iterator() ?: return@forEach
            while (iterator.hasNext()) {
                val child = iterator.next() ?: continue
                // Matches by file path rather than by object identity.
                if (child.filePath == task.filePath) {
                    AppLogger.infoLegacy(
                        StringDecoder.decode(byteArrayOf(), 240),
                        StringDecoder.decode(byteArrayOf(), 254) + child.filePath
                    )
                    onRemoved()
                    // A child of 300 bytes in an item of size 800 leaves the item at 500.
                    item.size = item.size - child.downloadedBytes
                    iterator.remove()
                }
            }
        }
    }

    private suspend fun handleFileDeleted(state: PositionedItem) {
        state.status = 100
        _dmName.postValue(state)
        AppLogger.infoLegacy(decryptString(byteArrayOf(), 189), decryptString(byteArrayOf(), 235))
        EventLogger.instance.recordEvent(decryptString(byteArrayOf(), 207))
    }

    private fun handleProgressUpdate(state: PositionedItem) {
        state.status = 101
        // postValue may be called from any thread; observers receive the value later on the main
        // thread, and rapid posts can collapse into the last one.
        _dmName.postValue(state)
        AppLogger.infoLegacy(decryptString(byteArrayOf(), 38), decryptString(byteArrayOf(), 171))
    }

    private fun handleScanError(state: PositionedItem) {
        state.status = 102
        _dmName.postValue(state)
        AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 135))
        EventLogger.instance.recordEvent(StringDecoder.decode(byteArrayOf(), 75))
    }

    private fun handleScanCancelled(state: PositionedItem) {
        state.status = 103
        _dmName.postValue(state)
        AppLogger.infoLegacy(decryptString(byteArrayOf(), 86), decryptString(byteArrayOf(), 200))
        EventLogger.instance.recordEvent(decryptString(byteArrayOf(), 249))
    }

    /**
     * Exposes the same mutable LiveData, so outside code can also set values on it.
     */
    val taskError: MutableLiveData<PositionedItem>
        get() = _dmName

    internal fun delete(input: DownloadTask): Boolean {
        val uri = input.uri
        return if (uri != null) {
            PermissionUtils.instance.deleteDocument(uri)
        } else {
            FileUtils.instance.delete(input.filePath)
        }
    }

    interface Listener {
        /**
         * progressTotal is elapsed milliseconds when called from refresh and deleted bytes when
         * called from processTasks.
         */
        fun onItemsChanged(progressTotal: Long, items: MutableList<DownloadTask>?)
    }

    companion object {
        const val DELAY_MS = 40L

        /**
         * JvmField exposes TAG to Java callers as a plain static field.
         */
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 200)
    }
}
