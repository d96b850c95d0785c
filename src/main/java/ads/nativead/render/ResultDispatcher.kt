/*
 * Turns each download task event into a page state and passes it on to consumer as a Route. accept
 * drops null events, logs each one it gets, then picks a ClickEvent from the event's category. It
 * builds the PageSession for each Route with AnalyticsHub.toPageSession. Categories with no branch
 * are ignored.
 */
package ads.nativead.render

import com.tk.pws.StringDecoder
import app.log.TagLogger
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.core.model.ValueCallback2
import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.EventType
import app.util.function.SingleConsumer

/**
 * 将下载任务事件映射为页面状态，并转发给 consumer
 */
class ResultDispatcher(val consumer: ValueCallback2<Route<PageSession>>) : SingleConsumer<DownloadTask> {

    override fun accept(event: DownloadTask?) {
        // A null event returns before logging, so the consumer never receives a route for it.
        if (event == null) return
        TagLogger.instance.createNamed(StringDecoder.decode(byteArrayOf(), 20))
            .d(StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 176) + event)
        // PAGE_DONE and CONTENT_DONE both map to DONE. Any category not listed falls to the empty
        // else branch and sends nothing.
        when (event.category) {
            EventType.PAGE_DONE -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.DONE))
            }
            EventType.CONTENT_DONE -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.DONE))
            }
            EventType.PAGE_REFRESH -> {
                // PAGE_REFRESH sends two routes, always LOADING first and then REFRESH. Each one
                // calls toPageSession separately, so the consumer sees a loading state before the
                // refresh.
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.LOADING))
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.REFRESH))
            }
            EventType.CONTENT_ONLY -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.CONTENT))
            }
            EventType.ERROR_ONLY -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.ERROR))
            }
            EventType.EMPTY_ONLY -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.EMPTY))
            }
            EventType.RETRY_ONLY -> {
                consumer.accept(Route(AnalyticsHub.toPageSession(event), ClickEvent.RETRY))
            }
            else -> {}
        }
    }
}
