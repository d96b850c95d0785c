/*
 * Static logging facade over named backend loggers. A default TaggedLogger, the delegate, is
 * either supplied through setDelegate or created on first use by getInstance through setTag, and
 * the static message methods forward to it. getLogger instead hands out one cached TaggedLogger
 * per trimmed tag. TaggedLogger methods call one another and end in one of the backend's v, d, i,
 * w or e calls, so the level a message reaches follows that chain rather than the method name.
 * Every static method that returns int returns 0.
 */
package app.logging2;

import android.text.TextUtils;

import com.tk.pws.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

import app.log.Logger;
import app.log.TagLogger;
import app.codec2.DecryptKt;

public class AppLogger {

    /**
     * Holds one TaggedLogger per trimmed tag and is filled by getLogger; lookups run unlocked,
     * while inserts happen under this map's own lock.
     */
    private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);
    /**
     * Maps a raw tag to its trimmed form so trim runs once per distinct tag; entries are never
     * removed.
     */
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);
    /**
     * Default logger for the static message methods; only setDelegate and setTag assign it, both
     * synchronized on the class.
     */
    private static TaggedLogger delegate;

    @Deprecated
    public static int warnLegacy(String tag, String message) {
        // Formats the pattern from DecryptKt.decryptString with tag and message; infoFormatted
        // then goes through logErrorMessage, infoWithTag and infoTagged to backend.v with an empty
        // tag.
        AppLogger.getInstance().infoFormatted(DecryptKt.decryptString(new byte[0], 181), tag, message);
        return 0;
    }

    public static int errorWithThrowable(String message, Throwable throwable) {
        // Unlike the tag and message variants, this passes the throwable itself to warnTagged, so
        // it reaches backend.w as a Throwable argument rather than as text.
        AppLogger.getInstance().warnTagged(StringDecoder.decode(new byte[0], 79), message, throwable);
        return 0;
    }

    public static int info(String tag, String message) {
        AppLogger.getInstance().infoFormatted(StringDecoder.decode(new byte[0], 160), tag, message);
        return 0;
    }

    public static int errorWithMessage(String tag, String message, Throwable throwable) {
        // String concatenation appends the throwable's toString on a new line, and a null
        // throwable appears as null; fatalFormatted ends at backend.v like the other formatted
        // methods.
        AppLogger.getInstance().fatalFormatted(StringDecoder.decode(new byte[0], 140), tag, message + '\n' + throwable);
        return 0;
    }

    @Deprecated
    public static int verboseLegacy(String tag, String message) {
        // The deprecated variants differ only in the pattern and the formatted method they call,
        // and each one ends in backend.v.
        AppLogger.getInstance().errorFormatted(DecryptKt.decryptString(new byte[0], 191), tag, message);
        return 0;
    }

    private static String trimTag(String tag) {
        // Null and empty tags both map to the empty string without touching the cache.
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String trimmed = trimmedTags.get(tag);
        // A missing entry, or one whose trimmed form is empty because the tag was all spaces, is
        // computed again and stored under the lock; for example, " net " stores and returns "net".
        if (TextUtils.isEmpty(trimmed)) {
            synchronized (trimmedTags) {
                trimmed = tag.trim();
                trimmedTags.put(tag, trimmed);
            }
        }
        return trimmed;
    }

    @Deprecated
    public static int debugLegacy(String tag, String message) {
        AppLogger.getInstance().fatalFormatted(StringDecoder.decode(new byte[0], 183), tag, message);
        return 0;
    }

    public static synchronized void setDelegate(TaggedLogger logger) {
        // A null argument is ignored, so the current delegate stays in place.
        if (logger != null) {
            delegate = logger;
        }
    }

    public static TaggedLogger getLogger(String tag) {
        // Trimming first means " net" and "net" share one TaggedLogger.
        tag = trimTag(tag);
        TaggedLogger logger = loggers.get(tag);
        if (logger != null) {
            return logger;
        }
        // The second lookup under the lock stops two threads that both missed from each creating
        // and storing a logger for the same tag.
        synchronized (loggers) {
            logger = loggers.get(tag);
            if (logger != null) {
                return logger;
            }
            logger = new TaggedLogger(tag);
            loggers.put(tag, logger);
            return logger;
        }
    }

    public static int wtfWithThrowable(String tag, String message, Throwable throwable) {
        // Like errorWithMessage, wtfWithThrowable, assertWithThrowable, errorWithStack,
        // warnWithThrowable and verboseWithThrowable fold the throwable into the text; none of
        // them passes it to the backend as a Throwable.
        AppLogger.getInstance().errorFormatted(DecryptKt.decryptString(new byte[0], 225), tag, message + '\n' + throwable);
        return 0;
    }

    public static void fatal(String message) {
        // Goes through verboseMessage, warnWithTag and warnTagged to backend.w.
        AppLogger.getInstance().verboseMessage(message);
    }

    /**
     * Returns an empty string for null and for any throwable with an UnknownHostException anywhere
     * in its cause chain; otherwise it returns the full printStackTrace text.
     */
    public static String stackTraceToString(Throwable throwable) {
        String empty = "";
        if (throwable == null) {
            return empty;
        }

        // 域名解析失败时不输出堆栈
        Throwable cause = throwable;
        // Stops at the first UnknownHostException, or when getCause returns null at the end of the
        // chain.
        while (cause != null && !(cause instanceof UnknownHostException)) {
            cause = cause.getCause();
        }

        if (cause != null && cause instanceof UnknownHostException) {
            return empty;
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // The flush puts everything written to the PrintWriter into the StringWriter before
        // toString is called.
        printWriter.flush();

        return stringWriter.toString();
    }

    public static int assertWithThrowable(String tag, String message, Throwable throwable) {
        AppLogger.getInstance().errorFormatted(DecryptKt.decryptString(new byte[0], 116), tag, message + '\n' + throwable);
        return 0;
    }

    @Deprecated
    public static int warnWithTag(String tag, String message) {
        AppLogger.getInstance().wtfFormatted(StringDecoder.decode(new byte[0], 23), tag, message);
        return 0;
    }

    public static TaggedLogger getInstance() {
        // Reading the field once into a local makes the check and the return use the same value,
        // even if another thread replaces the delegate meanwhile.
        TaggedLogger logger = delegate;
        if (logger == null) {
            // On first use without setDelegate, setTag builds a logger for the tag from
            // DecryptKt.decryptString, and the field is then read again.
            AppLogger.setTag(DecryptKt.decryptString(new byte[0], 148));
            logger = delegate;
        }

        return logger;
    }

    public static int logAtLevel(int priority, String tag, String message) {
        // Passes mode 0 through to logToSink and returns its result, which is 0.
        return AppLogger.logToSink(0, priority, tag, message);
    }

    public static int warnWithThrowable(String tag, String message, Throwable throwable) {
        AppLogger.getInstance().wtfFormatted(StringDecoder.decode(new byte[0], 183), tag, message + '\n' + throwable);
        return 0;
    }

    @Deprecated
    public static int infoLegacy(String tag, String message) {
        AppLogger.getInstance().warnFormatted(DecryptKt.decryptString(new byte[0], 10), tag, message);
        return 0;
    }

    public static void traceMessage(String message) {
        // Goes through traceMessageDefault, fatalTagged and assertTagged, ending at backend.d.
        AppLogger.getInstance().traceMessageDefault(message);
    }

    public static void infoMessage(String message) {
        // Goes through warnMessage, debugTagged and errorTagged, ending at backend.i.
        AppLogger.getInstance().warnMessage(message);
    }

    public static void warnMessage(String message) {
        // logErrorMessage ends at backend.v with an empty tag.
        AppLogger.getInstance().logErrorMessage(message);
    }

    public static boolean isLoggable(String tag, int level) {
        // Reports every tag and level as loggable.
        return true;
    }

    public static synchronized void setTag(String tag) {
        tag = AppLogger.trimTag(tag);
        TaggedLogger current = delegate;
        // Reads as current == null || (tag differs && tag not empty). With no delegate, even an
        // empty tag creates one; otherwise only a different, non-empty tag builds a new logger, so
        // repeating the current tag keeps the same instance. The delegate is built directly, not
        // taken from the getLogger cache.
        if (current == null || !TaggedLogger.getTag(current).equals(tag) && !TextUtils.isEmpty(tag)) {
            delegate = new TaggedLogger(tag);
        }
    }

    public static TaggedLogger getLoggerByTag(String tag) {
        return AppLogger.getLogger(tag);
    }

    public static TaggedLogger getTag(String tag) {
        return AppLogger.getLogger(tag);
    }

    public static void debugMessage(String message) {
        AppLogger.getInstance().debug(message);
    }

    public static void errorMessage(String message) {
        // Goes through debugMessage, verboseWithTag and verboseTagged, ending at backend.e.
        AppLogger.getInstance().debugMessage(message);
    }

    public static int logToSink(int mode, int priority, String tag, String message) {
        return 0;
    }

    public static int errorWithStack(String tag, String message, Throwable throwable) {
        AppLogger.getInstance().errorFormatted(DecryptKt.decryptString(new byte[0], 77), tag, message + '\n' + throwable);
        return 0;
    }

    public static void logThrowable(Throwable throwable, String format, Object... args) {
        // Formats with String.format, then logs at backend.e with the throwable attached.
        AppLogger.getInstance().logThrowableFormatted(throwable, format, args);
    }

    public static int verboseWithThrowable(String tag, String message, Throwable throwable) {
        AppLogger.getInstance().warnFormatted(DecryptKt.decryptString(new byte[0], 211), tag, message + '\n' + throwable);
        return 0;
    }

    /**
     * Wraps one backend Logger, obtained from TagLogger's createNamed, for a fixed tag. The
     * constructor is private, so instances come only from getLogger and setTag. Methods that take
     * a tag pass it to the backend call, while the others pass an empty string.
     */
    public static class TaggedLogger {

        private final Logger backend;
        private final String tag;

        private TaggedLogger(String tag) {
            super();
            this.tag = tag;
            this.backend = TagLogger.getInstance().createNamed(tag);
        }

        /**
         * Static accessor that setTag uses to compare the delegate's tag.
         */
        public static String getTag(TaggedLogger logger) {
            return logger.tag;
        }

        public void v(String message) {
            this.backend.v("", message, (Throwable) null);
        }

        public void i(String message) {
            this.backend.i("", message, (Throwable) null);
        }

        public void d(String message) {
            this.backend.d("", message, (Throwable) null);
        }

        public void w(String message) {
            this.backend.w("", message, (Throwable) null);
        }

        public void warnFormatted(String format, Object... args) {
            // All five formatted methods (warn, info, error, fatal and wtf) build the text with
            // String.format and go through logErrorMessage to backend.v. A pattern whose
            // specifiers don't match the arguments makes String.format throw before anything is
            // logged.
            this.logErrorMessage(String.format(format, args));
        }

        public void errorTagged(String tag, String message, Throwable throwable) {
            // Writes through backend.i; debugTagged and warnMessage also end here.
            this.backend.i(tag, message, throwable);
        }

        public void debugTagged(String tag, String message) {
            this.errorTagged(tag, message, null);
        }

        public void verboseMessage(String message) {
            this.warnWithTag("", message);
        }

        public void infoFormatted(String format, Object... args) {
            this.logErrorMessage(String.format(format, args));
        }

        public void debugMessage(String message) {
            this.verboseWithTag("", message);
        }

        public void warnMessage(String message) {
            this.debugTagged("", message);
        }

        public void warnTagged(String tag, String message, Throwable throwable) {
            // Writes through backend.w; warnWithTag and verboseMessage lead here, as do the outer
            // errorWithThrowable and fatal.
            this.backend.w(tag, message, throwable);
        }

        public void verboseTagged(String tag, String message, Throwable throwable) {
            // Writes through backend.e; verboseWithTag and debugMessage lead here.
            this.backend.e(tag, message, throwable);
        }

        public void infoTagged(String tag, String message, Throwable throwable) {
            // Writes through backend.v; this ends the logErrorMessage chain that every formatted
            // method uses.
            this.backend.v(tag, message, throwable);
        }

        public void logThrowableFormatted(Throwable throwable, String format, Object... args) {
            String message = String.format(format, args);
            this.backend.e("", message, throwable);
        }

        public void errorFormatted(String format, Object... args) {
            this.logErrorMessage(String.format(format, args));
        }

        public void traceMessageDefault(String message) {
            this.fatalTagged("", message);
        }

        public void assertTagged(String tag, String message, Throwable throwable) {
            // Writes through backend.d; fatalTagged and traceMessageDefault lead here.
            this.backend.d(tag, message, throwable);
        }

        public void fatalFormatted(String format, Object... args) {
            this.logErrorMessage(String.format(format, args));
        }

        public void infoWithTag(String tag, String message) {
            this.infoTagged(tag, message, null);
        }

        public void warnWithTag(String tag, String message) {
            this.warnTagged(tag, message, null);
        }

        public void wtfFormatted(String format, Object... args) {
            this.logErrorMessage(String.format(format, args));
        }

        public void verboseWithTag(String tag, String message) {
            this.verboseTagged(tag, message, null);
        }

        public void logErrorMessage(String message) {
            this.infoWithTag("", message);
        }

        public void fatalTagged(String tag, String message) {
            this.assertTagged(tag, message, null);
        }

        public void debug(String message) {
            this.backend.d("", message, (Throwable) null);
        }

        public void info(String message) {
            this.backend.i("", message, (Throwable) null);
        }

        public void logDebug(String message) {
            // logDebug and log are aliases for debug, which writes to backend.d, and info, which
            // writes to backend.i.
            this.debug(message);
        }

        public void log(String message) {
            this.info(message);
        }

        public void warn(String message) {
            this.backend.w("", message, (Throwable) null);
        }
    }

    /**
     * Private constructor, so only the static members are used.
     */
    private AppLogger() {
        super();
    }

}
