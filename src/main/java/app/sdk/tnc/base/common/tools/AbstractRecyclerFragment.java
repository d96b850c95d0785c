package app.sdk.tnc.base.common.tools;

import android.util.Log;

/** The tnc code's log: a tag and any number of parts, joined by spaces; a trailing throwable is logged as such. */
public final class AbstractRecyclerFragment {
    private AbstractRecyclerFragment() {
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Throwable t = parts.length > 0 && parts[parts.length - 1] instanceof Throwable ? (Throwable) parts[parts.length - 1] : null;
        Log.e(tag, join(parts), t);
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof Throwable) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        return sb.toString();
    }
}
