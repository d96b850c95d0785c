/*
 * Serializes the given ApiResponse<DelayConfig> to JSON and stores it in CacheStore under a
 * decoded key.
 */
package app.auth.session.storage

import app.common.util.GsonUtils
import app.config.remote.DelayConfig
import app.db.CacheStore
import app.net.model.ApiResponse
import com.tk.pws.StringDecoder

class CachedValueSaver(private val value: ApiResponse<DelayConfig>) {
    suspend fun invoke(): Boolean {
        val json = GsonUtils.instance.toJsonString(value)
        // Only a non-empty JSON string is written. True means the put was issued, and false means
        // nothing was stored.
        return if (!json.isNullOrEmpty()) {
            CacheStore.putString(
                StringDecoder.decode(
                    byteArrayOf(),
                    88
                ), json
            )
            true
        } else {
            false
        }
    }
}
