/*
 * Logging gated in the same way as FallbackLogger but hashing with DigestUtil: isLoggable reads a
 * system property once by reflection, hashes it, compares the hex with a decoded value and caches
 * the answer in logLevel. d and e consult that cache before passing messages to AppLogger.
 */
package app.util.logging;

import app.codec2.DecryptKt;
import app.logging2.AppLogger;
import com.tk.pws.StringDecoder;

public class Logger
{
    /**
     * -1 unchecked, 1 enabled, 0 disabled; only -1 leads to the property lookup.
     */
    public static int logLevel = -1;

    static {
        StringDecoder.decode(new byte[]{}, 13);
    }

    /**
     * Logging is enabled only when a system property hashes to an expected value.<br>
     * The result is checked once and cached in {@code logLevel}.
     */
    public static boolean isLoggable() {
        if (logLevel == 1) return true;
        if (logLevel == 0) return false;

        if (logLevel == -1) {
            try {
                String logPW = getSystemProperty(StringDecoder.decrypt(new byte[]{}, 138));
                // A null property skips hashing; a null hash from DigestUtil simply fails equals.
                if ((logPW != null) && StringDecoder.decrypt(new byte[]{}, 177).equals(DigestUtil.digestHex(logPW))) {
                    logLevel = 1;
                    return true;
                }
            } catch (Throwable ignored) { }
            logLevel = 0;
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static String getSystemProperty(String name)
    {
        try {
            return (String) Class.forName(StringDecoder.decrypt(new byte[]{}, 142))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, 36), String.class)
                    .invoke(null, name);
        } catch (Throwable e) {
            // A missing class or method, or any other reflection failure, returns null, which
            // isLoggable treats as logging off.
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void d(String msg)
    {
        if (isLoggable()) AppLogger.infoLegacy(StringDecoder.decrypt(new byte[]{}, 53), msg);
    }

    public static void e(String msg, Throwable e)
    {
        if (isLoggable()) AppLogger.wtfWithThrowable(StringDecoder.decrypt(new byte[]{}, 47), msg, e);
    }
}
