/*
 * Fixed label and timestamp; mutable flags and an items list defaulting to null.
 */
package app.config.model

data class TaskRecord(
    val label: String,
    val timestamp: Long,
    var enabled: Boolean,
    var pinned: Boolean,
    var items: MutableList<FeatureToggle>? = null
)
