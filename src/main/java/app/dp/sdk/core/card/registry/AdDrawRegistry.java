/*
 * A process-wide bus that fans each BaseCardEvent out to the registered AdLoadListeners. register,
 * add and addListener all funnel into register, and the three removal methods all go through
 * unregister. post calls dispatch at once on the main thread and otherwise queues it on a
 * main-looper Handler, so listeners always run on the main thread.
 */
package app.dp.sdk.core.card.registry;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The content cards' event bus: listeners registered here get each posted event on the main
 * thread, in registration order. A listener may unregister itself while handling an event.
 */
public final class AdDrawRegistry {
    private static final AdDrawRegistry INSTANCE = new AdDrawRegistry();
    /**
     * Copy-on-write, so dispatch iterates a snapshot. A listener removed mid-dispatch still gets
     * the current event.
     */
    private final CopyOnWriteArrayList<AdLoadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AdDrawRegistry getInstance() {
        return INSTANCE;
    }

    public static AdDrawRegistry get() {
        return INSTANCE;
    }

    public void register(AdLoadListener listener) {
        // addIfAbsent drops duplicates, so a listener registered twice still gets each event once.
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void unregister(AdLoadListener listener) {
        listeners.remove(listener);
    }

    public void add(AdLoadListener listener) {
        register(listener);
    }

    public void remove(AdLoadListener listener) {
        unregister(listener);
    }

    public void addListener(AdLoadListener listener) {
        register(listener);
    }

    public void removeListener(AdLoadListener listener) {
        unregister(listener);
    }

    public void post(final BaseCardEvent event) {
        if (event == null) return;
        // On the main thread, every listener has run before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch(event);
        else main.post(new Runnable() {
            @Override
            public void run() {
                dispatch(event);
            }
        });
    }

    private void dispatch(BaseCardEvent event) {
        for (AdLoadListener l : listeners) l.onEvent(event);
    }
}
