/*
 * Reads cached JSON from CacheStore and rebuilds an ApiResponse<PolicyConfig>, with
 * AltObjectTypeToken carrying the generic type.
 */
package app.auth.session.storage

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.remote.PolicyConfig
import app.db.CacheStore
import app.net.model.ApiResponse

class LoadStoredObjectAltAction {
    suspend fun run(): ApiResponse<PolicyConfig>? {
        val json = CacheStore.getString(decryptString(byteArrayOf(), 184))
        // Empty stored text returns null instead of being handed to the parser.
        return if (json.isEmpty()) null else GsonUtils.instance.fromJsonType(json, AltObjectTypeToken().type)
    }
}
