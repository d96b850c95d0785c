/*
 * Counter backed by an AtomicInteger; next and previous both return the value before their step,
 * so a counter started at 0 yields 0, 1, 2 from next.
 */
package app.video.superres.gl;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter implements Counter {

    public AtomicInteger count;

    public AtomicCounter() {
        this(0);
    }

    public AtomicCounter(int startValue) {
        count = new AtomicInteger(startValue);
    }

    @Override
    public int next() {
        return count.getAndIncrement();
    }

    @Override
    public int previous() {
        return count.getAndDecrement();
    }
}
