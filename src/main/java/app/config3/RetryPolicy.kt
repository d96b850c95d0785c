/*
 * Mutable retry settings whose safe getters put a floor under the stored values.
 */
package app.config3

data class RetryPolicy(
    var timeoutMs: Long = 15_000L,
    var retryCount: Int = 15,
    var enabled: Boolean = false,
) {
    /**
     * The timeout floor is 5000 ms, so 2000 reads as 5000.
     */
    val safeTimeoutMs: Long get() = timeoutMs.coerceAtLeast(5_000L)
    /**
     * A negative count such as -3 reads as 0.
     */
    val safeRetryCount: Int get() = retryCount.coerceAtLeast(0)
}
