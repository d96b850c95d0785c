/*
 * Serializes an ApiResponse<ReportEvent> to JSON and writes it to CacheStore under a key produced
 * by decryptString, reporting whether it was stored.
 */
package app.auth.session.storage

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.remote.ReportEvent
import app.db.CacheStore
import app.net.model.ApiResponse

class StoredValueLoggerAlt(private val response: ApiResponse<ReportEvent>) {
    suspend fun run(): Boolean {
        val json = GsonUtils.instance.toJson3(response)
        // Null or empty JSON skips the write, and run returns false.
        if (json.isNullOrEmpty()) return false
        CacheStore.putString(decryptString(byteArrayOf(), 221), json)
        return true
    }
}
