/*
 * Reads a cached ApiResponse<ConfigModel> JSON string from CacheStore and parses it with
 * SessionTypeToken's generic type.
 */
package app.auth.session.storage

import app.common.util.GsonUtils
import app.config.remote.ConfigModel
import app.db.CacheStore
import app.net.model.ApiResponse
import com.tk.pws.StringDecoder

class CachedConfigLoader {
    suspend fun invoke(): ApiResponse<ConfigModel>? {
        val json = CacheStore.getString(StringDecoder.decode(byteArrayOf(), 181))
        // A missing or empty cache entry gives null, and no parsing is attempted.
        if (json.isEmpty()) return null

        val type = SessionTypeToken().type
        return GsonUtils.instance.fromJsonType(json, type)
    }
}
