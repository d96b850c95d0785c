/*
 * Task whose onRun hands the ad handle to its candidate session through deliver.
 */
package app.page.queue

import app.timer.RunOnceTask
import app.ad.listener.AdHandle

class RunTask(
    private val session: ProbeController.Candidate.Session,
    private val handle: AdHandle,
) : RunOnceTask() {
    override fun onRun() {
        session.deliver(handle)
    }
}
