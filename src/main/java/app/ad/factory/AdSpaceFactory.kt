/*
 * Turns a connection holder into an event record: the session's name, type, label, enabled flag
 * and timestamp are copied over, the session itself is kept as typeInfo, and the holder's channel
 * becomes the parent.
 */
package app.ad.factory

import app.ads.request.config.slot.EventRecord
import app.config4.ResultInfo
import app.net.heartbeat.ConnectionHolder

object AdSpaceFactory {
    fun createSpace(result: ResultInfo, aid: String, description: String, holder: ConnectionHolder): EventRecord {
        val bid = holder.session
        val record = EventRecord(result, bid.name, bid.name, bid.getType())
        record.aid = aid
        record.label = bid.label
        record.enabled = bid.enabled
        record.timestamp = bid.timestamp
        record.description = description
        record.typeInfo = bid
        record.parent = holder.channel
        return record
    }
}
