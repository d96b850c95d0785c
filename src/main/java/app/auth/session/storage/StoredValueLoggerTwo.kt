/*
 * Serializes an ApiResponse<PolicyConfig> to JSON and writes it to CacheStore under a key produced
 * by decryptString, reporting whether it was stored.
 */
package app.auth.session.storage

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.remote.PolicyConfig
import app.db.CacheStore
import app.net.model.ApiResponse

class StoredValueLoggerTwo(private val response: ApiResponse<PolicyConfig>) {
    suspend fun run(): Boolean {
        val json = GsonUtils.instance.toJson3(response)
        // Null or empty JSON skips the write, and run returns false.
        if (json.isNullOrEmpty()) return false
        CacheStore.putString(decryptString(byteArrayOf(), 41), json)
        return true
    }
}
