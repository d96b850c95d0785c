/*
 * Forwards each log call to an AppLogger tagged logger named by a fixed prefix plus the given tag,
 * writing Log.INFO messages as verbose and every other level as a warning.
 */
package app.net.logging;

import android.util.Log;

import app.logging2.AppLogger;
import app.codec2.DecryptKt;

public class RemoteLogger implements LogSink {

    @Override
    public void log(int type, String tag, String message) {
        AppLogger.TaggedLogger logger = AppLogger.getLoggerByTag(DecryptKt.decryptString(new byte[]{}, 196) + tag);
        if (type != Log.INFO)
            logger.warnMessage(message);
        else logger.verboseMessage(message);
    }
}
