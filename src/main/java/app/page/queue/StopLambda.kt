/*
 * Stops the owner and completes it with result codes chosen from the state it had before stopping.
 */
package app.page.queue

import app.page.core.impl.status.ResultCodes

class StopLambda(
    private val owner: ProbeController,
) {
    suspend fun run() {
        // The state is read before stop(), so the choice depends on it; a prior state of 2 changes
        // the first code to secondary.
        val prev = owner.state()
        owner.stop()
        if (prev != 2) {
            owner.complete(
                ResultCodes.instance.primary(),
                ResultCodes.instance.primary()
            )
        } else {
            owner.complete(
                ResultCodes.instance.secondary(),
                ResultCodes.instance.primary()
            )
        }
    }
}
