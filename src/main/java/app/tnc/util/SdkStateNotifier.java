package app.tnc.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners waiting for the content SDK's init result. */
public final class SdkStateNotifier {
    public interface SdkStateListener {
        void onResult(boolean result);
    }

    private static final SdkStateNotifier INSTANCE = new SdkStateNotifier();
    private final CopyOnWriteArrayList<SdkStateListener> listeners = new CopyOnWriteArrayList<>();

    public static SdkStateNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(SdkStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** The SDK's init result, handed once to each listener waiting for it. */
    public void dispatchResult(boolean result) {
        for (SdkStateListener listener : listeners) {
            listeners.remove(listener);
            listener.onResult(result);
        }
    }
}
