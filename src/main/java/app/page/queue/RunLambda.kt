/*
 * Suspending wrapper that calls run on its RunTask directly.
 */
package app.page.queue

class RunLambda(
    private val task: RunTask,
) {
    suspend operator fun invoke() {
        task.run()
    }
}
