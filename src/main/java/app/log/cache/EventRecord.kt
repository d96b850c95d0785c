/*
 * Mutable holder for one logged event's timing, name, category, timestamp and optional JSON
 * payload.
 */
package app.log.cache

import com.google.gson.JsonObject

class EventRecord {
    var startTime: Long = 0L
    var duration: Long = 0L
    var eventName: String = ""
    var category: String = ""
    var timestamp: Long = 0L
    var payload: JsonObject? = null
}
