/*
 * Handler that holds its listener through a weak reference, so pending messages do not keep the
 * listener reachable. Once the listener is collected, handleMessage drops each message; a null
 * message is dropped too.
 */
package app.dp.pendant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有监听器的Handler
 */
public class WeakHandler extends Handler {
    public WeakReference<MessageListener> listenerRef;

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
