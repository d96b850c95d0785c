/*
 * Reads a cached JSON string from CacheStore and turns it back into an ApiResponse<DelayConfig>,
 * using ObjectTypeToken to keep the generic type.
 */
package app.auth.session.storage

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.remote.DelayConfig
import app.db.CacheStore
import app.net.model.ApiResponse

class LoadStoredObjectAction {
    suspend fun run(): ApiResponse<DelayConfig>? {
        val json = CacheStore.getString(decryptString(byteArrayOf(), 235))
        // Empty stored text gives null without calling Gson, so callers must handle a missing
        // cache.
        return if (json.isEmpty()) null else GsonUtils.instance.fromJsonType(json, ObjectTypeToken().type)
    }
}
