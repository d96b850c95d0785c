/*
 * Appends one CommonPreEntity row per message, holding the message text and its timestamp; an
 * insert failure is logged with the event name and not rethrown.
 */
package app.pay.callback

import app.alnolix.repository.SharedValueHolder
import app.alnolix.repository.TimestampedMessage
import app.data.store.DatabaseProvider
import app.valderia.db.CommonPreEntity
import app.codec2.decryptString

/**
 * 追加一条 CommonPreEntity 记录
 */
class UsageStatsWriter : PayHandler() {
    override fun handle(message: TimestampedMessage) {
        val entry = CommonPreEntity().apply {
            evName = message.message
            createdAt = message.timestamp
        }
        // There is no dedupe here, so repeated messages give repeated rows.
        runCatching {
            DatabaseProvider.commonDao.insert(entry)
        }.onFailure { e ->
            SharedValueHolder.instance.logError(decryptString(byteArrayOf(), 147), decryptString(byteArrayOf(), 75) + entry.evName + "]", e)
        }
    }
}
