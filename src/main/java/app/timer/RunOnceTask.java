/*
 * Calls onRun at most once until consumeFlag clears the flag. run claims the inherited boolean by
 * compare-and-set, and consumeFlag clears it so that another run can call onRun again.
 */
package app.timer;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunOnceTask extends AtomicBoolean implements Runnable {

    @Override
    public void run() {
        if (!compareAndSet(false, true)) {
            return;
        }
        onRun();
    }

    public abstract void onRun();

    public final boolean consumeFlag() {
        return compareAndSet(true, false);
    }
}
