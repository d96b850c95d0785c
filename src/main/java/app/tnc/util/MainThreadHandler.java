package app.tnc.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A handler that passes its messages to a callback it holds weakly, so it keeps no screen alive. */
public class MainThreadHandler extends Handler {
    public interface Callback {
        void handleMessage(Message msg);
    }

    public interface MessageCallback extends Callback {
    }

    private final WeakReference<Callback> callback;

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        if (target != null && msg != null) {
            target.handleMessage(msg);
        }
    }
}
