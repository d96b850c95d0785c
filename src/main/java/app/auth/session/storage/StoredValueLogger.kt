/*
 * Serializes an ApiResponse<ConfigModel> to JSON and writes it to CacheStore under a key produced
 * by decryptString, reporting whether anything was written.
 */
package app.auth.session.storage

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.remote.ConfigModel
import app.db.CacheStore
import app.net.model.ApiResponse

class StoredValueLogger(private val response: ApiResponse<ConfigModel>) {
    suspend fun run(): Boolean {
        val json = GsonUtils.instance.toJson3(response)
        // Null or empty serializer output is not stored, and run returns false while the cache
        // stays untouched.
        if (json.isNullOrEmpty()) return false
        CacheStore.putString(decryptString(byteArrayOf(), 125), json)
        return true
    }
}
