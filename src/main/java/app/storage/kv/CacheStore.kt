/*
 * Stores key-value records in a Room database that is built on first access from the application
 * context. Each record holds either a text value or a numeric amount, plus creation and update
 * timestamps. The put methods build a record and pass it to the DAO's insert, and the getters look
 * up a key and fall back to a default. CoroutineCache and AsyncCache wrap the same blocking calls
 * so they run on IO threads, through coroutines or RxJava.
 */
package app.storage.kv

import android.content.Context
import androidx.room.Room
import app.core.app.AppContext
import com.google.gson.Gson
import com.galnotix.database.KvDatabase
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object CacheStore {
    val gson: Gson
        get() = GsonHolder.gson
    private val context: Context
        get() = AppContext.getApplication()

    init {
        StringDecoder.decode(byteArrayOf(), 103)
    }

    /**
     * Multi-instance invalidation lets other instances that open the same database file see table
     * changes. AdContainer is registered as a migration.
     */
    private val databaseLazy: Lazy<KvDatabase> = lazy {
        Room
            .databaseBuilder(context, KvDatabase::class.java, StringDecoder.decode(byteArrayOf(), 154))
            .enableMultiInstanceInvalidation()
            .addMigrations(AdContainer())
            .build()
    }

    val database: KvDatabase by databaseLazy
    val dao: KvDao by lazy { database.kvDao() }

    /**
     * The record carries only its key. The result is true when the DAO reports at least one
     * deleted row, so a missing key gives false.
     */
    fun delete(key: String): Boolean = dao.delete(KeyValueRecord(key="$key")) > 0

    fun put(key: String, value: Any): KeyValueRecord {
        // CharSequence values are stored verbatim, so "abc" is stored as abc. Any other value is
        // serialized with Gson, so a list of 1 and 2 becomes [1,2].
        val json = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, json)
    }

    /**
     * updatedAt copies createdAt, so a new record starts with both timestamps equal.
     */
    fun putString(key: String, value: String): KeyValueRecord {
        return KeyValueRecord(key="$key")
            .also { it.text = value }
            .also { it.createdAt = System.currentTimeMillis() }
            .also { it.updatedAt = it.createdAt }
            .also(dao::insert)
    }

    /**
     * Only amount is set here, so text is left unset.
     */
    fun putWithExpiry(key: String, amount: Long): KeyValueRecord {
        return KeyValueRecord(key="$key")
            .also { it.amount = amount }
            .also { it.createdAt = System.currentTimeMillis() }
            .also { it.updatedAt = it.createdAt }
            .also(dao::insert)
    }

    /**
     * A missing key returns defaultValue.
     */
    fun getLong(key: String, defaultValue: Long = 0): Long = dao.findByKey(key)?.amount ?: defaultValue

    /**
     * A missing key yields an empty string, the same result as stored empty text.
     */
    fun getString(key: String): String = dao.findByKey(key)?.text ?: ""

    class CoroutineCache {
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        val job: CompletableJob = Job()
        /**
         * withContext on this context runs each call on the IO dispatcher as a child of job, so
         * cancelling job cancels this instance's in-flight calls.
         */
        val context: CoroutineContext = (ioDispatcher + job)
        val scope: CoroutineScope = CoroutineScope(this.context)

        suspend fun delete(key: String): Boolean = withContext(context) { CacheStore.delete(key) }

        suspend fun put(key: String, value: Any): KeyValueRecord = withContext(context) { CacheStore.put(key, value) }

        suspend fun getString(key: String): String = withContext(context) { CacheStore.getString(key) }

        suspend fun getLong(key: String, defaultValue: Long = 0): Long = withContext(context) { CacheStore.getLong(key, defaultValue) }

        suspend fun putWithExpiry(key: String, amount: Long): KeyValueRecord =
            withContext(context) { CacheStore.putWithExpiry(key, amount) }
    }

    class AsyncCache {
        val ioScheduler: Scheduler
            get() = Schedulers.io()

        /**
         * Nothing runs until subscription. Then the blocking delete executes on the IO scheduler.
         */
        fun delete(key: String): Single<Boolean> =
            Single.fromCallable<Boolean> { CacheStore.delete(key) }.subscribeOn(ioScheduler)
    }

    val asyncLazy: Lazy<AsyncCache> = lazy { AsyncCache() }

    val coroutineLazy: Lazy<CoroutineCache> = lazy { CoroutineCache() }

    /**
     * A single shared instance is created on first access.
     */
    val coroutineCache: CoroutineCache by coroutineLazy
}
