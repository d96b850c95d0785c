/*
 * Key/value pair; body Int fields are excluded from equals and hashCode.
 */
package app.config.model

data class ConfigEntry(
    val key: String,
    val value: String
) {
    var index: Int = -1
    var limit: Int = 100
    var position: Int = -1
    var start: Int = -1
    var end: Int = -1
    var flags: Int = -1
}
