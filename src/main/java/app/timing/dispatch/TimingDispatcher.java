package app.timing.dispatch;

/**
 * Forwards timing events to the registered listener, if one is set.
 * <p>
 * Use `setListener(...)` to receive callbacks.
 */
public class TimingDispatcher {
    public static TimingListener listener;

    public static void dispatchTick(int tick) {
        // Reads the field once, so a concurrent setListener(null) cannot cause a null call between
        // the check and the call.
        TimingListener l = listener;
        if (l != null) {
            l.onTick(tick);
        }
    }

    public static void dispatchRange(long start, long end, int duration) {
        TimingListener l = listener;
        if (l != null) {
            l.onRange(start, end, duration);
        }
    }

    /**
     * Passing null stops all callbacks; events dispatched without a listener are dropped.
     */
    public static void setListener(TimingListener l) {
        listener = l;
    }
}
