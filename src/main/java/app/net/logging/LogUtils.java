/*
 * Sends a message to the java.util.logging Logger named by the tag, mapping only Log.INFO to
 * Level.INFO and every other type to Level.WARNING.
 */
package app.net.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtils {

    /**
     * The constructor throws, so the class is used only through its static method.
     */
    public LogUtils() {
        throw new UnsupportedOperationException();
    }

    public static void log(int type, String tag, String message) {
        Logger logger = Logger.getLogger(tag);
        if (type == Log.INFO)
            logger.log(Level.INFO, message);
        else logger.log(Level.WARNING, message);
    }
}
