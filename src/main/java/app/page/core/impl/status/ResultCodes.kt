package app.page.core.impl.status

/** The codes a bidding round ends with: [primary] for its own outcome, [secondary] when a result was already delivered. */
class ResultCodes private constructor() {
    fun primary(): Int = PRIMARY
    fun secondary(): Int = SECONDARY

    companion object {
        private const val PRIMARY = 1
        private const val SECONDARY = 2

        @JvmField
        val instance = ResultCodes()
    }
}
