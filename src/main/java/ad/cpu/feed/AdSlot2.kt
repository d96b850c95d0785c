package ad.cpu.feed

import app.widget.container.ContainerHost
import app.widget.view.WidgetView

/** An ad slot of a content list: its route tag, the pages around it, and its ad container once built. */
class AdSlot2(val tag: String) {
    var origin: WidgetView? = null
    var prevPage: WidgetView? = null
    var container: ContainerHost? = null
}
