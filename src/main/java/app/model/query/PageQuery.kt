/*
 * Pairs a key with an optional loader; listener sits outside data-class equality and copy.
 */
package app.model.query

import app.widget.container.ContainerHost
import app.widget.view.WidgetView

// ==================== Page Query Model ====================

data class PageQuery(
    val key: String,
    val loader: WidgetView? = null
) {
    var listener: ContainerHost? = null
}
