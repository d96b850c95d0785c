package app.lib.common.base.core.net.logging;

import android.util.Log;

/** Writes the HTTP log lines through android.util.Log at the interceptor's priority. */
public class DefaultLogger implements HttpLogInterceptor.Logger {
    @Override public void log(int priority, String tag, String msg) { Log.println(priority, tag, msg); }
}
