/*
 * Wraps a RecycledDao so callers can observe recycled-file entries as live lists or read a one-off
 * snapshot, and can insert or remove entries. Removal by mime type filters that snapshot in
 * memory.
 */
package app.entry.viewmodel

import androidx.lifecycle.LiveData
import app.recycle.dao.RecycledDao
import app.recycle.data.model.RecycledFile
import com.tk.pws.StringDecoder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class EntryRepository(private val dao: RecycledDao) {

    /**
     * All three lists are queried once, at construction; the two filtered ones use mime-type keys
     * produced by StringDecoder.
     */
    val getAllEntries: LiveData<List<RecycledFile>> = dao.getAll()
    val getPrimaryEntries: LiveData<List<RecycledFile>> = dao.findByMimeType(StringDecoder.decode(byteArrayOf(),48))
    val getSecondaryEntries: LiveData<List<RecycledFile>> = dao.findByMimeType(StringDecoder.decode(byteArrayOf(),242))

    /**
     * Success means the DAO's insert returned a value above zero.
     */
    fun insert(containder: RecycledFile): Boolean = dao.insert(containder) > 0

    suspend fun deleteAll() {
        // The continuation goes straight to dao.deleteAll, so whether and when this call suspends
        // is up to the DAO.
        suspendCoroutineUninterceptedOrReturn<Unit> { dao.deleteAll(it) }
    }

    fun getAll(): List<RecycledFile> = dao.getAllSync()

    fun delete(containder: RecycledFile) {
        dao.deleteById(containder.fileId)
    }

    // Deletes every entry whose mime type is the key.
    fun deleteByKey(key: String) {
        // Reads the whole table synchronously, then makes one deleteById call per match; if no row
        // matches, nothing is deleted.
        getAll().filter { it.mimeType == key }.forEach(::delete)
    }
}
