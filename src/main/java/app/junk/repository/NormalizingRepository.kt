/*
 * Loads cleanup records through the JunkDatabase DAO and rewrites their stored paths before
 * returning them. Each query maps to exactly one DAO call, and every result passes through
 * normalizePaths. That step decrypts each non-empty path with StringCipher and then removes all
 * occurrences of a string produced by StringDecoder.decode.
 */
package app.junk.repository

import com.tk.pws.StringCipher
import app.database.dao.JunkDao
import app.db.entity.CleanRecord
import com.tk.pws.StringCipher as StringCodec
import com.galnotix.database.JunkDatabase
import com.tk.pws.StringDecoder

class NormalizingRepository : JunkQueryService {
    /**
     * The DAO is fetched on the first query, not when this object is constructed.
     */
    private val daoLazy = lazy {
        JunkDatabase.getInstance().galnoTixDao()
    }

    private val dao: JunkDao get() = daoLazy.value

    override fun queryAll(): List<CleanRecord>? = normalizePaths(dao.getAll())

    override fun queryPackages(packageNames: List<String>): List<CleanRecord>? = normalizePaths(dao.findByPackages(packageNames))

    override fun queryByCategory(packageNames: List<String>, category: Int): List<CleanRecord>? = normalizePaths(dao.findByCategoryAndPackages(packageNames, category))

    override fun excludePackages(packageNames: List<String>): List<CleanRecord>? = normalizePaths(dao.findNotInPackages(packageNames))

    override fun excludeByCategory(packageNames: List<String>, category: Int): List<CleanRecord>? = normalizePaths(dao.findByCategoryExcludingPackages(packageNames, category))

    // Decodes the stored paths of every record in place
    private fun normalizePaths(records: List<CleanRecord>?): List<CleanRecord>? {
        // A null list skips the loop and is returned as null.
        records?.forEach { record ->
            val filePath = record.filePath
            val rootPath = record.rootPath

            // Null or empty paths stay exactly as stored. Only non-empty ones are decrypted.
            if (!filePath.isNullOrEmpty()) {
                record.filePath = StringCipher.decryptString(filePath).replace(StringDecoder.decode(byteArrayOf(), 82), "")
            }
            if (!rootPath.isNullOrEmpty()) {
                // Same steps as filePath, but the removed string comes from a different decode
                // argument.
                record.rootPath = StringCipher.decryptString(rootPath).replace(StringCodec.decode(byteArrayOf(), 149), "")
            }
        }
        // Returns the same list instance that was passed in, with its records changed, not a copy.
        return records
    }
}
