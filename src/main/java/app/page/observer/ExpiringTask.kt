/*
 * Tracks one ad item with a start time and a timeout and reports expiry and state changes. The
 * start time is read from the elapsed-realtime clock at construction, and the timeout is taken
 * from the session config at the same moment, though it can be reassigned later. fail, complete
 * and reset set the state first and then notify the observer chain. isPending combines the cancel
 * flag with the expiry check.
 */
package app.page.observer

import android.os.SystemClock
import app.ad.listener.AdHandle
import app.ads.request.config.slot.state.Item
import app.config4.ResultInfo
import app.logging2.AppLogger
import app.session.config.SessionConfig
import com.tk.pws.StringDecoder

open class ExpiringTask(
    override val params: AdHandle,
    override val policy: ResultInfo,
    private val taskId: String
) : Item {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 131)
    }

    override var cancelled: Boolean = false
    /**
     * Elapsed realtime only moves forward and keeps counting during sleep, so changes to the wall
     * clock do not shift expiry.
     */
    private val startTimeMillis: Long=SystemClock.elapsedRealtime()
    var timeoutMillis: Long= SessionConfig.computed.timeoutMillis;

    private var currentState: Item.State =  Item.State.PENDING;
    override val state: Item.State
        get() = currentState;
    override var result: Item.Result = Item.Result.NONE;

    /**
     * 生命周期观察者链
     */
    private var observer: ChainObserver? = ChainObserver();

    override val id: String
        get() = taskId;

    val adHandle: AdHandle
        get() = params;

    /**
     * Deadline on the elapsedRealtime clock, for example a start of 10000 with a timeout of 5000
     * gives 15000.
     */
    val deadlineMillis: Long
        get() = startTimeMillis+timeoutMillis;

    /**
     * Checks if the action record has expired based on its timestamp and the timeout duration.
     *
     * @return true if the current time is past the deadline, false otherwise.
     */
    override fun isExpired(): Boolean {
        val elapsedMillis= SystemClock.elapsedRealtime()-startTimeMillis;
        val timeoutMillis2= timeoutMillis;
        AppLogger.debugLegacy(StringDecoder.decode(byteArrayOf( -14, 11, 112, -73, -42, -27, -100, 110, -76, 30, 126, -121, -66), 169), StringDecoder.decode(byteArrayOf( -103, 36, 84, -27, -33, -82, -116, 74, -20), 105) +timeoutMillis2)
        // The comparison is strict, so with exactly timeoutMillis elapsed the task is not yet
        // expired.
        return elapsedMillis > timeoutMillis2;
    }

    /**
     * 链接另一个观察者（用于lifecycle事件）
     */
    fun chain(next: PageObserver): PageObserver? = observer!!.replaceNext(next)

    /**
     * 未取消且未过期
     */
    fun isPending(): Boolean{
        return !cancelled && !isExpired();
    }

    override fun fail(reason: String) {
        currentState = Item.State.FAILED;
        // The state is updated before observers are called, so they read the new value.
        observer?.onFailed(this, reason);
    }

    override fun complete() {
        currentState = Item.State.COMPLETED;
        observer?.onFinished(this);
    }

    override fun reset() {
        currentState = Item.State.PENDING;
        observer?.onStarted(this);
    }

}
