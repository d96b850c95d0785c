/*
 * Keeps one shared Handler, created lazily on the main looper unless setLooper chose another
 * looper first. getHandler and setLooper both lock on lock. Passing null clears the handler so
 * that the next getHandler builds a main-looper one again.
 */
package app.adblock.engine;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public static Handler handler = null;
    public static final Object lock = new Object();

    public static Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                return handler = new Handler(Looper.getMainLooper());
            } else {
                return handler;
            }
        }
    }

    public static Looper getLooper() {
        return getHandler().getLooper();
    }

    public static void setLooper(Looper looper) {
        synchronized (lock) {
            if (null == looper) {
                handler = null;
            } else {
                // A held handler on a different looper causes a throw instead of a replacement;
                // passing the same looper creates a new handler on it.
                if (null != handler && handler.getLooper() != looper)
                    throw new RuntimeException("Adblock Main thread looper is already set to " + handler.getLooper() + " (Main thread looper is " + Looper.getMainLooper() + "), cannot set to new looper " + looper);
                handler = new Handler(looper);
            }
        }

    }
}
