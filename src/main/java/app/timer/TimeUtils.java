/*
 * Wall-clock helpers plus a Stopwatch timed with SystemClock.elapsedRealtime. A stopwatch starts
 * at construction or at start(), stop() fixes its end time, and getElapsed measures up to that end
 * or, if none is set, up to the current time.
 */
package app.timer;

import android.os.SystemClock;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the absolute difference, so a timestamp in the future still gives a positive
     * distance.
     */
    public static long elapsedSince(long timestamp) {
        return Math.abs(System.currentTimeMillis() - timestamp);
    }

    public final Stopwatch newStopwatch() {
        return new Stopwatch();
    }
    
    public static final class Stopwatch {
        private long startTime;
        private long stopTime;

        public Stopwatch() {
            this(SystemClock.elapsedRealtime());
        }

        public Stopwatch(long startTime) {
            this.startTime = startTime;
        }

        public final long start() {
            startTime = SystemClock.elapsedRealtime();
            stopTime = 0;
            return startTime;
        }

        public final long stop() {
            stopTime = SystemClock.elapsedRealtime();
            return 0;
        }

        public final long stopAndGetElapsed() {
            stop();
            return getElapsed();
        }

        public final long getElapsed() {
            // A zero start time marks the stopwatch as unset and yields -1.
            if (startTime == 0) {
                return -1;
            }
            // A zero stopTime means the stopwatch is still running, so the current time is used
            // instead; start() resets stopTime to zero.
            long end = stopTime > 0 ? stopTime : SystemClock.elapsedRealtime();
            return Math.abs(startTime - end);
        }
    }
}
