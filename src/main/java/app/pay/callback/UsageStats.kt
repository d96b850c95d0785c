/*
 * Holds a use count with first and last timestamps, stored as a three-element JSON array in that
 * order.
 */
package app.pay.callback

import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * 使用统计：[ count, firstTs, lastTs ]
 */
class UsageStats {
    var count = 0
    var firstTime: Long = 0
    var lastTime: Long = 0

    /**
     * Expects at least three numeric elements; a shorter array or non-number throws.
     */
    fun fromJson(el: JsonElement) {
        val arr = el.asJsonArray
        count = arr[0].asJsonPrimitive.asInt
        firstTime = arr[1].asJsonPrimitive.asLong
        lastTime = arr[2].asJsonPrimitive.asLong
    }

    fun toJson(): String {
        return JsonArray().apply {
            add(count)
            add(firstTime)
            add(lastTime)
        }.toString()
    }
}
