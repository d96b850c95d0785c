package com.google.gson.bind

import app.log.cache.EventRecord
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes one analytics event for the upload: its fields, and its properties as a nested object. */
class DataBinSerializer : JsonSerializer<EventRecord> {
    override fun serialize(src: EventRecord, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("eventName", src.eventName)
            addProperty("category", src.category)
            addProperty("timestamp", src.timestamp)
            addProperty("startTime", src.startTime)
            addProperty("duration", src.duration)
            add("payload", src.payload ?: JsonObject())
        }
}
