package app.abr.predictor;

import app.logging2.AppLogger;

public class SpeedLogger {
    /**
     * The default of 112 sets bits 4, 5 and 6, so logging is on until that bit is cleared.
     */
    public static int logFlags = 112;

    public static void log(String str, String str2) {
        // bit 6 of the flags enables speed predictor logging
        if (((logFlags >> 6) & 1) == 1) {
            AppLogger.warnLegacy("SpeedPredictorLog", String.format("<%s>%s", new Object[]{str, str2}));
        }
    }
}
