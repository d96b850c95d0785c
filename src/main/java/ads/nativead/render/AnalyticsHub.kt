package ads.nativead.render

import app.ads.request.config.slot.DownloadTask
import app.page.model.PageSession

/** Turns an ad request's event into the page session that the page state is reported with. */
internal object AnalyticsHub {
    fun toPageSession(task: DownloadTask): PageSession =
        PageSession(task.key, task.host.owner).apply {
            label = task.label
            pageIndex = task.index
            title = task.title
            source = task.entryName
        }
}
