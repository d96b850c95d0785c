/*
 * Gson deserializer that turns a JSON object into an ApiResponse. Missing or non-primitive fields
 * fall back to defaults instead of failing the parse.
 */
package com.google.gson.bind

import app.info.log.ApiResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/** Reads the upload endpoint's answer: an object with its result code and message. */
class RPCDeserializer : JsonDeserializer<ApiResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiResponse {
        // Arrays, primitives and JSON null are all rejected here with JsonParseException.
        if (!json.isJsonObject) throw JsonParseException("not an object: $json")
        val obj = json.asJsonObject
        return ApiResponse().apply {
            // A missing key, an object or an array gives 0. A numeric string such as "3" still
            // reads as 3.
            attempt = obj.get("attempt")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            // asString also turns numbers into text, so 404 becomes "404". An absent key gives an
            // empty string.
            message = obj.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        }
    }
}
