/*
 * Handles JSON conversion for the cache layer with one shared Gson. That Gson is built lazily from
 * JsonHelper's base instance, with custom adapters for EventRecord and ApiResponse. Neither
 * conversion method throws: each logs the failure through AnalyticsHub's bridgeInfo and returns an
 * empty result instead.
 */
package app.log.cache

import app.codec2.decryptString
import app.log.AnalyticsHub
import app.info.log.ApiResponse
import app.runtime.JsonHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.bind.DataBinSerializer
import com.google.gson.bind.RPCDeserializer
import com.tk.pws.StringDecoder

object JsonCodec {
    val instance: JsonCodec get() = this
    private val gsonHolder: Gson by lazy {
        JsonHelper.getGson()
            .newBuilder()
            .registerTypeAdapter(EventRecord::class.java, DataBinSerializer())
            .registerTypeAdapter(ApiResponse::class.java, RPCDeserializer())
            .create()
    }

    val gson: Gson get() = gsonHolder

    /**
     * Any serialization exception gives an empty string after logging, so callers must treat an
     * empty result as a failure.
     */
    fun toJson(payload: Any): String =
        runCatching { gson.toJson(payload) }.getOrElse {
            AnalyticsHub.getHolder().bridgeInfo.logError(
                tag = decryptString(byteArrayOf(), 14),
                message = StringDecoder.decode(byteArrayOf(), 201) + payload + "]",
                throwable = it
            )
            ""
        }

    /** The upload body: the events as a JSON array (each through DataBinSerializer). */
    fun toJsonEvents(items: List<EventRecord>): String = toJson(items)

    /**
     * Null, empty or unparsable input, and a literal JSON null, all return a new empty JsonObject,
     * so callers never receive null.
     */
    fun parseJsonObject(payload: String?): JsonObject {
        if (payload.isNullOrEmpty()) return JsonObject()
        return runCatching { gson.fromJson(payload, JsonObject::class.java) ?: JsonObject() }.getOrElse {
            AnalyticsHub.getHolder().bridgeInfo.logError(
                tag = StringDecoder.decode(byteArrayOf(), 84),
                message = StringDecoder.decode(byteArrayOf(), 182) + payload + "]",
                throwable = it
            )
            JsonObject()
        }
    }
}
