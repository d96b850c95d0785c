package app.page.controller

import android.view.ViewGroup
import app.core.model.ValueCallback2
import app.page.model.PageSession

/** A loaded native card: its [callback] data, drawn by [render] and bound into the host view that reports its events. */
interface PageController {
    val callback: CardItem
    val isDismissed: Boolean
    fun render()
    fun bindView(container: ViewGroup, callback: ValueCallback2<Route<PageSession>>)
}
