package app.info.device.api

/** A repeating device task that TaskWorker runs: its tag, its wait before each run and the run itself. */
interface DeviceStore {
    val tag: String
    fun code(flag: Boolean): Int
    val enabled: Boolean
    fun setEnabled(value: Boolean)
    fun getDelay(attempt: Int): Long
    suspend fun isReady(): Boolean
}
