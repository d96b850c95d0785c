/*
 * Turns each parameter value into its toString form; empty input gives an empty map.
 */
package app.events.core

fun EventSink.toStringMap(params: Map<String, Any>): Map<String, String> {
    return if (params.isEmpty()) {
        emptyMap()
    } else {
        params.mapValues { it.value.toString() }
    }
}
