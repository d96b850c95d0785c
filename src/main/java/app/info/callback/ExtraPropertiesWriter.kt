/*
 * Parses a user entity's stored props string as a JSON object and copies each non-null entry into
 * the target JsonObject, replacing any value already there under the same key.
 */
package app.info.callback

import app.cache.dao.UserEntity
import app.log.cache.JsonCodec
import com.google.gson.JsonObject

class ExtraPropertiesWriter : ObjectPairConsumer<UserEntity> {
    override fun accept(userEntity: UserEntity, json: JsonObject) {
        val dp = JsonCodec.instance.parseJsonObject(userEntity.props)
        for (key in dp.keySet()) {
            val value = dp.get(key)
            if (value != null) {
                json.add(key, value)
            }
        }
    }
}
