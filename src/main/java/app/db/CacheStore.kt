/*
 * Keeps a key-value cache in a Room database, one row per key holding text, a flag or a long value
 * alongside created and updated timestamps. The singleton opens the database and its DAO lazily on
 * first use. Each typed put builds a new entry for the key and upserts it, and each typed get
 * reads the row back, falling back to a default when no row exists. RxFacade and CoroutineFacade
 * wrap the same blocking calls so they run on the IO scheduler or dispatcher, and RxAccess
 * forwards some Rx calls under other names. buildKey and hexDigest compose keys from a type, an id
 * and an optional digest.
 */
package app.db

import android.content.Context
import androidx.room.Room
import app.ui.base6.AppHolder
import app.codec2.decryptString
import com.google.gson.Gson
import com.galnotix.database.KeyValueDatabase
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object CacheStore {
    /**
     * Returns the object itself, so Java callers can reach the singleton through a getter.
     */
    val instance: CacheStore get() = this

    // --- 初始化 ---
    private val database: KeyValueDatabase by lazy {
        // Built only when dao is first touched. Multi-instance invalidation lets other Room
        // instances of the same database see changes made through this one. The database name is
        // decoded at runtime.
        Room.databaseBuilder(
            getContext(),
            KeyValueDatabase::class.java,
            decryptString(byteArrayOf(), 116)
        ).enableMultiInstanceInvalidation().addMigrations(Migration1To2()).build()
    }
    /**
     * Every basic operation goes through this DAO and blocks. Room rejects main-thread queries
     * unless the builder allows them, and this builder doesn't, so plain calls must run off the
     * main thread, as the facades do.
     */
    val dao: KvDao by lazy { database.kvDao() }
    val rxFacade: RxFacade by lazy { RxFacade() }
    val coroutineFacade: CoroutineFacade by lazy { CoroutineFacade() }
    /**
     * Unlike the lazy members, this is decoded as soon as the object is first loaded.
     */
    @JvmField val storeName: String = StringDecoder.decode(byteArrayOf(), 109)

    // --- 基本操作 ---
    fun getEntry(key: String): KvEntry? = dao.findByKey(key)
    /**
     * Matches by key alone. Returns true when at least one row was removed and false when the key
     * was absent.
     */
    fun delete(key: String): Boolean { val entry = KvEntry(key = key); return dao.delete(entry) > 0 }

    // --- 字符串 ---
    fun putString(key: String, text: String): KvEntry {
        val now = System.currentTimeMillis()
        // Each put starts from an entry holding only the key, so the upsert replaces the whole
        // row. Fields other than the one set keep KvEntry's defaults, and createdAt is reset to
        // the write time along with updatedAt.
        val entry = KvEntry(key = key).apply { this.text = text; createdAt = now; updatedAt = now }
        dao.upsert(entry)
        return entry
    }
    /**
     * Returns an empty string both for a missing key and for a row whose text is null, so callers
     * can't tell the two apart.
     */
    fun getString(key: String): String { val e = dao.findByKey(key); return if (e != null) e.text ?: "" else "" }

    // --- 结构化 ---
    fun putObject(key: String, value: Any): KvEntry { val json = when (value) { is CharSequence -> value.toString(); else -> getGson().toJson(value) }; return putString(key, json) }

    // --- Int ---
    fun putInt(key: String, value: Int): KvEntry { val now = System.currentTimeMillis(); val entry = KvEntry(key = key).apply { flag = value; createdAt = now; updatedAt = now }; dao.upsert(entry); return entry }
    /**
     * The default applies only when no row exists. A row written by another typed put returns its
     * flag field as stored.
     */
    fun getInt(key: String, default: Int = 0): Int { val e = dao.findByKey(key); return if (e != null) e.flag else default }

    // --- Boolean ---
    fun putBoolean(key: String, value: Boolean): KvEntry { val now = System.currentTimeMillis(); val entry = KvEntry(key = key).apply { setFlag(value); createdAt = now; updatedAt = now }; dao.upsert(entry); return entry }
    fun getBoolean(key: String, default: Boolean = false): Boolean { val e = dao.findByKey(key); return if (e != null) e.isFlag else default }

    // --- Long ---
    fun putLong(key: String, value: Long): KvEntry { val now = System.currentTimeMillis(); val entry = KvEntry(key = key).apply { longValue = value; createdAt = now; updatedAt = now }; dao.upsert(entry); return entry }
    fun getLong(key: String, default: Long = 0): Long { val e = dao.findByKey(key); return if (e != null) e.longValue else default }

    // --- Key & Digest ---
    @JvmStatic fun buildKey(type: String, id: String, digest: String? = null): String {
        // A null or empty digest gives two parts: ("user", "42") and ("user", "42", "") both yield
        // "user:42", while digest "ab" yields "user:42:ab".
        return if (digest == null || digest.isEmpty()) "$type:$id" else "$type:$id:$digest"
    }
    /**
     * Writes the 32-bit String.hashCode as four big-endian bytes, giving eight hex characters. For
     * example, "a" hashes to 97, which gives 00 00 00 61 and then "00000061". Different inputs can
     * share a digest.
     */
    @JvmStatic fun hexDigest(input: String): String { val hashCode = input.hashCode(); val bytes = byteArrayOf((hashCode shr 24).toByte(), (hashCode shr 16).toByte(), (hashCode shr 8).toByte(), hashCode.toByte()); return bytes.toByteString().hex() }

    // --- RxJava 外观 ---
    class RxFacade { private fun ioScheduler(): Scheduler = Schedulers.io()
        fun getEntryAsync(key: String): Maybe<KvEntry> {
            return Maybe.create<KvEntry> { emitter ->
                val e = getEntry(key)
                // A missing key completes the Maybe empty rather than erroring. Nothing is
                // signalled once the subscriber has disposed.
                if (!emitter.isDisposed) { if (e != null) { emitter.onSuccess(e) } else { emitter.onComplete() } }
            }.subscribeOn(ioScheduler())
        }
        /**
         * Each Single defers its blocking call until subscription, runs it on Schedulers.io, and
         * delivers any DAO exception through onError.
         */
        fun putStringAsync(key: String, text: String): Single<KvEntry> { return Single.fromCallable<KvEntry> { putString(key, text) }.subscribeOn(ioScheduler()) }
        fun getStringAsync(key: String): Single<String> { return Single.fromCallable<String> { getString(key) }.subscribeOn(ioScheduler()) }
        fun putObjectAsync(key: String, value: Any): Single<KvEntry> { return Single.fromCallable<KvEntry> { putObject(key, value) }.subscribeOn(ioScheduler()) }
        fun putIntAsync(key: String, value: Int): Single<KvEntry> { return Single.fromCallable<KvEntry> { putInt(key, value) }.subscribeOn(ioScheduler()) }
        fun getIntAsync(key: String, default: Int = 0): Single<Int> { return Single.fromCallable<Int> { getInt(key, default) }.subscribeOn(ioScheduler()) }
        fun putBooleanAsync(key: String, value: Boolean): Single<KvEntry> { return Single.fromCallable<KvEntry> { putBoolean(key, value) }.subscribeOn(ioScheduler()) }
        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> { return Single.fromCallable<Boolean> { getBoolean(key, default) }.subscribeOn(ioScheduler()) }
        fun putLongAsync(key: String, value: Long): Single<KvEntry> { return Single.fromCallable<KvEntry> { CacheStore.putLong(key, value) }.subscribeOn(ioScheduler()) }
        fun getLongAsync(key: String, default: Long = 0): Single<Long> { return Single.fromCallable<Long> { CacheStore.getLong(key, default) }.subscribeOn(ioScheduler()) }
        /**
         * Emits true only when a row was actually removed.
         */
        fun delete(key: String): Single<Boolean> { return Single.fromCallable<Boolean> { CacheStore.delete(key) }.subscribeOn(ioScheduler()) }
    }

    // --- 协程外观 ---
    class CoroutineFacade { private val dispatcher: CoroutineDispatcher = Dispatchers.IO; private val job: CompletableJob = Job(); private val jobCtx: CoroutineContext = dispatcher + job; private val scope: CoroutineScope = CoroutineScope(jobCtx); suspend fun getEntry(key: String): KvEntry? = withContext(jobCtx) { CacheStore.getEntry(key) }; suspend fun putString(key: String, text: String): KvEntry = withContext(jobCtx) { CacheStore.putString(key, text) }; suspend fun getString(key: String): String = withContext(jobCtx) { CacheStore.getString(key) }; suspend fun putObject(key: String, value: Any): KvEntry = withContext(jobCtx) { CacheStore.putObject(key, value) }; suspend fun putInt(key: String, value: Int): KvEntry = withContext(jobCtx) { CacheStore.putInt(key, value) }; suspend fun getInt(key: String, default: Int = 0): Int = withContext(jobCtx) { CacheStore.getInt(key, default) }; suspend fun putBoolean(key: String, value: Boolean): KvEntry = withContext(jobCtx) { CacheStore.putBoolean(key, value) }; suspend fun getBoolean(key: String, default: Boolean = false): Boolean = withContext(jobCtx) { CacheStore.getBoolean(key, default) }; suspend fun putLong(key: String, value: Long): KvEntry = withContext(jobCtx) { CacheStore.putLong(key, value) }; suspend fun getLong(key: String, default: Long = 0): Long = withContext(jobCtx) { CacheStore.getLong(key, default) }; suspend fun delete(key: String): Boolean = withContext(jobCtx) { CacheStore.delete(key) }
        /**
         * Each suspend method above switches to dispatcher plus job for its blocking call. Because
         * jobCtx carries its own Job, those calls run as children of that shared job rather than
         * of the caller's. This getter exposes Dispatchers.IO.
         */
        fun getDispatcher(): CoroutineDispatcher = dispatcher
    }

    // --- 访问器 ---
    val rx: RxFacade get() = rxFacade
    /**
     * Returns the RxAccess singleton, the same object on every call.
     */
    fun rxFacadeAccess(): RxAccess = RxAccess

    /** The Rx facade's long and boolean reads and writes under the names the start calls them by. */
    object RxAccess {
        /**
         * Forwards to getLongAsync with the same default of 0.
         */
        fun getLong(key: String, default: Long = 0): Single<Long> = CacheStore.rxFacade.getLongAsync(key, default)
        fun putLong(key: String, value: Long): Single<KvEntry> = CacheStore.rxFacade.putLongAsync(key, value)
        fun getBooleanRx(key: String, default: Boolean = false): Single<Boolean> = CacheStore.rxFacade.getBooleanAsync(key, default)
        fun putBooleanRx(key: String, value: Boolean): Single<KvEntry> = CacheStore.rxFacade.putBooleanAsync(key, value)
    }

    // --- 内部 ---
    private fun getContext(): Context = AppHolder.instance.application
    /**
     * Used by putObject to serialize values that aren't CharSequence. A CharSequence is stored as
     * its string without going through Gson.
     */
    private fun getGson(): Gson = AppHolder.instance.getDelegate().gson
}
