/*
 * Runs one of two delayed callbacks on the main thread, with message code 20 mapped to
 * onFirstTimeout and 21 to onSecondTimeout. schedule records the start time and delay, then posts
 * the message. pause removes a posted message, remembers its code in pendingAction and subtracts
 * the elapsed time from delayMs. resume reposts that code with the remaining delay. reset and
 * cancel drop every queued message.
 */
package app.draw.ad.holder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Delayed callback timer that can be paused and resumed.
 */
public class DelayedActionTimer implements Handler.Callback {

    public interface TimerCallback {
        void onFirstTimeout();
        void onSecondTimeout();
    }

    /**
     * Bound to the main looper with this object as callback, so handleMessage and both timeouts
     * always run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * 0 means nothing is paused; otherwise holds the code, 20 or 21, that pause took off the
     * queue.
     */
    public int pendingAction = 0;

    public long startTime;
    public long delayMs;
    public TimerCallback callback;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 20) {
            // Drops any other queued copy of the same code, for example from a second schedule
            // call, so the callback fires once.
            handler.removeMessages(20);
            if (callback != null) {
                callback.onFirstTimeout();
            }
        } else if (msg.what == 21) {
            handler.removeMessages(21);
            if (callback != null) {
                callback.onSecondTimeout();
            }
        }
        return true;
    }

    public void reset() {
        pendingAction = 0;
        startTime = 0;
        delayMs = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public void schedule(TimerCallback timerCallback, int action, int delayMs) {
        this.callback = timerCallback;
        this.startTime = SystemClock.uptimeMillis();
        this.delayMs = delayMs;
        // Any action other than 1 or 2 records timing but posts nothing.
        if (action == 1) {
            handler.sendEmptyMessageDelayed(20, delayMs);
        } else if (action == 2) {
            handler.sendEmptyMessageDelayed(21, delayMs);
        }
    }

    public void cancel() {
        reset();
        this.callback = null;
    }

    public boolean isPending() {
        return pendingAction != 0;
    }

    public void resume() {
        startTime = SystemClock.uptimeMillis();
        long delay = delayMs;
        // A negative remainder is posted with zero delay.
        if (delay < 0) delay = 0;

        if (pendingAction == 21) {
            handler.sendEmptyMessageDelayed(21, delay);
        } else if (pendingAction == 20) {
            handler.sendEmptyMessageDelayed(20, delay);
        }
        // Cleared so that isPending reports false once the message is back in the queue.
        pendingAction = 0;
    }

    public void pause() {
        // Code 20 is checked first; only one code is paused per call.
        if (handler.hasMessages(20)) {
            handler.removeMessages(20);
            pendingAction = 20;
            // Example: with a delay of 1000 ms and a pause 300 ms after the start, delayMs becomes
            // 700 and resume posts after 700 ms.
            delayMs -= (SystemClock.uptimeMillis() - startTime);
        } else if (handler.hasMessages(21)) {
            handler.removeMessages(21);
            pendingAction = 21;
            delayMs -= (SystemClock.uptimeMillis() - startTime);
        }
    }
}
