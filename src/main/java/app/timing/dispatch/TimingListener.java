package app.timing.dispatch;

/**
 * Receives timing callbacks. Register an implementation with TimingDispatcher.setListener(...).
 */
public interface TimingListener {
    /**
     * Called with the tick value passed to dispatchTick.
     */
    void onTick(int delta);

    void onRange(long start, long end, int duration);
}
