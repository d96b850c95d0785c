/*
 * Result record with a success flag plus an optional code, message and payload; SUCCESS and
 * FAILURE are shared instances whose other fields keep their defaults.
 */
package app.util.function

open class Outcome(
    private val success: Boolean,
    val code: Int = 0,
    val message: String = "",
    val payload: Any? = null
) {
    val isSuccess: Boolean get() = success

    companion object {
        val SUCCESS = Outcome(success = true)
        val FAILURE = Outcome(success = false)
    }
}
