/*
 * Restores a cached ApiResponse<ReportEvent> from CacheStore, using ConfigTypeToken so Gson keeps
 * the generic argument.
 */
package app.auth.session.storage

import app.common.util.GsonUtils
import app.config.remote.ReportEvent
import app.db.CacheStore
import app.net.model.ApiResponse
import com.tk.pws.StringDecoder

class CachedSettingsLoader {
    suspend fun invoke(): ApiResponse<ReportEvent>? {
        val json = CacheStore.getString(StringDecoder.decode(byteArrayOf(), 100))

        // Returns null when nothing is cached under the decoded key, so callers must handle that
        // absence.
        if (json.isEmpty()) return null

        val type = ConfigTypeToken().type
        return GsonUtils.instance.fromJsonType(json, type)
    }
}
