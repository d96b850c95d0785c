/*
 * Uploads pending usage events from the local database in batches and then deletes rows already
 * covered by a stored count summary. runWorkerSync is the entry point: it returns early when the
 * throttle flag cannot be acquired, then checks manager state, the network and a cooldown before
 * calling syncUsage repeatedly. Each syncUsage call loads up to 50 rows, merges extra properties
 * into them, and sends them through processBatch. On success it records the uploaded rowId range
 * and hands the refreshed summary to launchUpload, which deletes rows once the summary passes a
 * threshold. lastSyncTime is shared by the cooldown check in runWorkerSync, beginSync and
 * isSyncDue.
 */
package app.info2

import androidx.annotation.WorkerThread
import app.codec2.decryptString
import app.log3.Logger
import app.config3.AppManager
import network.info.NetworkStatus
import app.log.cache.CachedEventQuery
import app.log.cache.DatabaseHolder
import app.log.cache.EventRecord
import app.log.cache.JsonCodec
import app.cache.dao.CountRecord
import app.info.callback.DeviceInfoWriter
import app.info.callback.ExtraPropertiesWriter
import app.info.log.TelemetryUploader
import app.errors.AtomicFlag
import com.tk.pws.StringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class UsageSyncer {

    companion object {
        /**
         * processBatch accepts only responses whose attempt equals this value, and it is stored as
         * the version of each count record.
         */
        const val DEFAULT_VERSION = 1
        fun noop() {}
    }

    /**
     * Shares the IO thread pool but runs at most 16 tasks at once.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(16)
    private val throttle = AtomicFlag()
    /**
     * Starts at construction time, so the first cooldown is measured from when the syncer was
     * created.
     */
    private var lastSyncTime = System.currentTimeMillis()
    /**
     * Set by beginSync and cleared only after a runWorkerSync pass finishes without throwing.
     */
    private val syncing = AtomicBoolean(false)

    private val recordDao: DeviceInfoWriter = DeviceInfoWriter()
    private val batchWriter: ExtraPropertiesWriter = ExtraPropertiesWriter()

    /**
     * launchUpload deletes rows only when the summary count exceeds this, unless forced.
     */
    private var batchSize: Int = 200
    /**
     * Caps the number of failed syncUsage calls in one pass; it is coerced to at least 1.
     */
    private var retryCount: Int = 2

    fun beginSync() {
        // compareAndSet lets only the first caller reset lastSyncTime; later calls return until
        // syncing is cleared again.
        if (!syncing.compareAndSet(false, true)) return
        lastSyncTime = System.currentTimeMillis()
    }

    @WorkerThread
    suspend fun runWorkerSync(bypassCooldown: Boolean) {
        if (!throttle.tryAcquire()) {
            Logger.info(
                AppManager.holder.manager.bridgeInfo,
                decryptString(byteArrayOf(), 62),
                decryptString(byteArrayOf(), 79),
            )
            return
        }
        try {
            val syncManager = AppManager.holder.manager
            if (!syncManager.isInitialized()) {
                Logger.warn(syncManager.bridgeInfo, StringDecoder.decode(byteArrayOf(), 83), decryptString(byteArrayOf(), 22))
                return
            }

            if (!syncManager.isConfigured()) {
                Logger.warn(syncManager.bridgeInfo, decryptString(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 21))
                return
            }

            if (!NetworkStatus.instance.isConnectedSafely(syncManager.context)) {
                Logger.info(syncManager.bridgeInfo, StringDecoder.decode(byteArrayOf(), 122), decryptString(byteArrayOf(), 177))
                return
            }

            // An empty queue ends the pass before the cooldown and retry logic run.
            val pending = DatabaseHolder.instance.eventDao.pendingCount()
            if (pending == 0) return

            val serverConfig = syncManager.config

            val hasEnough = pending > 0 && pending >= serverConfig.safeRetryCount
            val shouldSync = bypassCooldown || hasEnough
            // Sync once the cooldown has passed, or earlier when forced or enough events are pending
            val cooldownMs = abs(lastSyncTime - System.currentTimeMillis())
            // Example: safeTimeoutMs 60000, last sync 30 s ago, safeRetryCount 20 and 10 pending
            // rows with bypassCooldown false means the pass returns here; with 25 pending rows
            // hasEnough is true and the pass continues.
            if (cooldownMs < serverConfig.safeTimeoutMs && !shouldSync) {
                Logger.info(syncManager.bridgeInfo, StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 117))
                return
            }

            if (pending > 0) {
                val maxRetries = retryCount.coerceAtLeast(1)
                var attempt = 0
                // Only failed batches advance attempt, so successful batches keep looping until
                // pendingCount drops to zero; with retryCount 2, two failures end the pass.
                while (attempt < maxRetries) {
                    val success = syncUsage()
                    if (!success) attempt++
                    val remaining = DatabaseHolder.instance.eventDao.pendingCount()
                    if (remaining <= 0) break
                }
            }
            // The stamp is taken after the batches finish, so the next cooldown counts from the
            // end of this pass.
            lastSyncTime = System.currentTimeMillis()
            syncing.compareAndSet(true, false)
        } catch (e: Throwable) {
            // suppressed
        } finally {
            // Runs on every exit, including the early returns and swallowed exceptions, so the
            // throttle is released for the next call.
            throttle.tryRelease()
        }
    }

    /**
     * Uploads one batch of at most 50 pending rows and returns true only when processBatch accepts
     * it. On success it stores the batch's rowId range as a count record and passes the refreshed
     * summary to launchUpload.
     */
    private suspend fun syncUsage(): Boolean {
        val policy = AppManager.holder.manager.config

        val pending = withContext(AppManager.holder.manager.lifecycle.mainDispatcher()) {
            DatabaseHolder.instance.eventDao.loadPending(50)
        }
        // The rowIds of the first and last loaded rows form the batch range, which is logged on
        // failure and stored on success.
        val idRange = Pair(pending.first().rowId, pending.last().rowId)

        val staticData = DatabaseHolder.instance.staticPropsDao.getStaticProp()
        val userCache = CachedEventQuery()

        val recordList = ArrayList<EventRecord>(pending.size)
        for (row in pending) {
            val userJson = userCache.query(row.userId)

            val record = EventRecord()
            record.eventName = row.evName
            record.category = row.evType
            record.duration = row.rowId
            record.startTime = row.createdAtUtc
            // policy.enabled selects createdAt for the timestamp, otherwise createdAtUtc is used;
            // startTime always takes createdAtUtc.
            record.timestamp = if (policy.enabled) row.createdAt else row.createdAtUtc

            val props = JsonCodec.instance.parseJsonObject(row.props)
            // Static properties are written into props first, then the user's JSON when the query
            // found one, so both reach the payload.
            recordDao.accept(staticData, props)
            if (userJson != null) {
                batchWriter.accept(userJson, props)
            }
            record.payload = props
            recordList.add(record)
        }

        val uploadOk = processBatch(recordList)
        if (!uploadOk) {
            Logger.info(
                AppManager.holder.manager.bridgeInfo,
                decryptString(byteArrayOf(), 41),
                decryptString(byteArrayOf(), 54) + idRange,
            )
            return false
        }

        // The insert and the summary read run in one block on the lifecycle's main dispatcher, so
        // the summary is read after the new range is inserted.
        val summary = withContext(AppManager.holder.manager.lifecycle.mainDispatcher()) {
            DatabaseHolder.instance.eventDao.insertCountRecord(
                idRange.first.toInt(),
                idRange.second.toInt(),
                DEFAULT_VERSION,
                System.currentTimeMillis(),
            )
            DatabaseHolder.instance.eventDao.countSummary()
        }

        Logger.info(
            AppManager.holder.manager.bridgeInfo,
            StringDecoder.decode(byteArrayOf(), 189),
            StringDecoder.decode(byteArrayOf(), 33) + idRange,
        )
        // With force false, rows are deleted only after the summary count exceeds batchSize.
        launchUpload(summary, false)
        return true
    }

    /**
     * Reports whether the throttle flag is currently set, and logs when it is.
     */
    fun isThrottled(): Boolean {
        val blocked = throttle.isSet()
        if (blocked) {
            Logger.info(
                AppManager.holder.manager.bridgeInfo,
                StringDecoder.decode(byteArrayOf(), 201),
                decryptString(byteArrayOf(), 57),
            )
        }
        return blocked
    }

    /**
     * Reads the count summary when count is null, then deletes stored events up to maxId. The work
     * runs on the manager's scope, so the call returns at once.
     */
    fun launchUpload(count: CountRecord?, force: Boolean) {
        AppManager.holder.manager.scope.launch {
            val c = count
                ?: withContext(AppManager.holder.manager.lifecycle.mainDispatcher()) {
                    DatabaseHolder.instance.eventDao.countSummary()
                }
            val threshold = if (force) 0 else batchSize
            // Example: with batchSize 200 and a count of 150, force false returns here, while
            // force true lowers the threshold to 0 so the rows are deleted.
            if (c.count <= threshold || c.count <= 0) return@launch

            withContext(AppManager.holder.manager.lifecycle.mainDispatcher()) {
                DatabaseHolder.instance.eventDao.deleteUpTo(c.maxId)
                Logger.info(
                    AppManager.holder.manager.bridgeInfo,
                    decryptString(byteArrayOf(), 131),
                    StringDecoder.decode(byteArrayOf(), 162) + c.count + decryptString(byteArrayOf(), 185) + c.maxId,
                )
            }
        }
    }

    fun isSyncDue(): Boolean {
        // abs keeps the gap positive if the clock moved backwards; the result is true once the gap
        // reaches safeTimeoutMs, the same bound runWorkerSync uses.
        val elapsed = abs(lastSyncTime - System.currentTimeMillis())
        return elapsed >= AppManager.holder.manager.config.safeTimeoutMs
    }

    private fun processBatch(events: List<EventRecord>): Boolean {
        val uploadResult = TelemetryUploader.upload(events)
        // A failed Result is logged with its exception and counts as a failed batch.
        if (uploadResult.isFailure) {
            AppManager.holder.manager.bridgeInfo.error(
                StringDecoder.decode(byteArrayOf(), 84),
                StringDecoder.decode(byteArrayOf(), 166),
                uploadResult.exceptionOrNull(),
            )
            return false
        }
        val response = uploadResult.getOrThrow()
        // A successful upload still counts as failed unless its attempt equals DEFAULT_VERSION
        // (1).
        if (response.attempt != DEFAULT_VERSION) {
            Logger.warn(
                AppManager.holder.manager.bridgeInfo,
                decryptString(byteArrayOf(), 121),
                decryptString(byteArrayOf(), 168) + response.toString(),
            )
            return false
        }
        return true
    }

}
