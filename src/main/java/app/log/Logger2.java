/*
 * Logging contract that declares priority values 2 to 6 both on the interface and in the nested
 * Levels holder, whose single instance is exposed as DEFAULT.
 */
package app.log;

public interface Logger2 {
    /** Log priority levels. */
    final class Levels {
        /**
         * The private constructor keeps INSTANCE the only Levels object.
         */
        private Levels() {
        }

        public static final Levels INSTANCE = new Levels();

        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;

    }

    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;

    Levels DEFAULT = Levels.INSTANCE;

    /**
     * Level is expected to be one of the priority constants above.
     */
    void log(int level, String tag, String message, Throwable ext);
}
