/*
 * Suspending action that stops and then completes the owner by running a new StopLambda.
 */
package app.page.queue

import app.errors.SuspendAction

class StopAction(
    private val owner: ProbeController,
) : SuspendAction {
    override suspend fun run() {
        StopLambda(owner).run()
    }
}
