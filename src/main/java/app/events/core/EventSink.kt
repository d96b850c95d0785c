/*
 * Declares an event sink's sending and tuning calls, with a default no-op flush and string
 * encoding of parameters.
 */
package app.events.core

interface EventSink {
    fun send(message: String)

    fun setSampleRate(rate: Int)

    fun flush() {}

    fun setRetryCount(count: Int)

    fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>)

    /**
     * With a result map, writes each value's toString into it, overwriting equal keys, and returns
     * that same map.
     */
    fun encodeParams(data: Map<String, Any>, result: Map<String, String>? = null): Map<String, String> {
        return if (result == null) {
            toStringMap(data)
        } else {
            for (entry in data) {
                (result as MutableMap<String, String>)[entry.key] = entry.value.toString()
            }
            result
        }
    }

    fun setBatchSize(value: Int)
}
