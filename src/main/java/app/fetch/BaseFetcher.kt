/*
 * Report task whose holder lookup returns null when the task name's wrapper has no session handle,
 * and otherwise defers to the parent.
 */
package app.fetch

import app.ad.loader.AbstractChain
import app.config4.ResultInfo
import app.list.model.ReportTask
import app.request.core.asWrapper

abstract class BaseFetcher(taskInfo: ResultInfo) : ReportTask(taskInfo) {
    override fun findHolder(): AbstractChain? {
        val scheduler = getTaskName().asWrapper()
        val request = scheduler.sessionHandle ?: return null
        request.key
        return super.findHolder()
    }
}
