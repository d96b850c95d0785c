/*
 * Stores millisecond timestamps and request details set from outside, and works out each duration
 * from a pair of them every time it is read. baseTime is the start point for the connect,
 * fetch-delay and since-base figures, and fetchStart is the start point for the fetch-phase ones.
 * Every difference is clamped at zero, so an end stamp earlier than its start gives 0.
 */
package app.ads.core

/**
 * 时间戳记录器。
 *
 * 保存若干时间戳，并提供多种时间差计算方法，负值会被规范化为 0。
 */
class TimingRecord {

    var connectTime: Long = 0

    var requestTime: Long = 0

    var sendTime: Long = 0

    var statusCode: Int = 0

    var responseEnd: Long = 0

    var dispatchTime: Long = 0

    /**
     * Start of the fetch window: with fetchStart 1200, a completeTime of 1500 gives fetchLatency
     * 300, while a completeTime still at 0 clamps to 0 instead of -1200.
     */
    var fetchStart: Long = 0

    var cacheTime: Long = 0

    var readTime: Long = 0

    var writeTime: Long = 0

    /** 基准时间，作为多项时间差计算的参考原点 */
    var baseTime: Long = 0

    var completeTime: Long = 0

    var lastTime: Long = 0

    /**
     * Starts at -1 rather than 0, unlike the timestamp fields.
     */
    var retryCount = -1

    var url = ""

    var path = ""

    var priority = -1

    var tag = ""

    /** 获取当前系统时间戳（毫秒） */
    fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    fun currentTime(): Long = getCurrentTime()

    /** How long the ad's fetch took, as the reports name it. */
    val fetchLength: Long get() = fetchLatency

    /** cacheTime - dispatchTime，负值规范为 0 */
    val queueDelay: Long
        get() = (cacheTime - dispatchTime).coerceAtLeast(0)

    /** 从基准时间到当前时刻的耗时，负值规范为 0 */
    fun getElapsedSinceBase(): Long {
        // Reads the wall clock on each call, so the result grows between reads; with baseTime left
        // at 0 it equals the full epoch milliseconds.
        return (getCurrentTime() - baseTime).coerceAtLeast(0)
    }

    /** connectTime - baseTime，负值规范为 0 */
    val connectLatency: Long
        get() = (connectTime - baseTime).coerceAtLeast(0)

    /** completeTime - fetchStart，负值规范为 0 */
    val fetchLatency: Long
        get() = (completeTime - fetchStart).coerceAtLeast(0)

    /** fetchStart - baseTime，负值规范为 0 */
    val fetchDelay: Long
        get() = (fetchStart - baseTime).coerceAtLeast(0)

    /** dispatchTime - fetchStart，负值规范为 0 */
    val dispatchToFetch: Long
        get() = (dispatchTime - fetchStart).coerceAtLeast(0)

    /** readTime - fetchStart，负值规范为 0 */
    val readWait: Long
        get() = (readTime - fetchStart).coerceAtLeast(0)

    /** fetchStart - lastTime，负值规范为 0 */
    val fetchLag: Long
        get() = (fetchStart - lastTime).coerceAtLeast(0)

    /** responseEnd - dispatchTime，负值规范为 0 */
    val responseDelay: Long
        get() = (responseEnd - dispatchTime).coerceAtLeast(0)

}
