package app.sdk.tnc.base.common;

/** Switches of the content code's view helpers. */
public final class ViewUtil {
    public static final class Options {
        /** Whether generated short ids are handed out; on unless switched off. */
        public static final class Gate {
            private static volatile boolean enabled = true;

            public static boolean isEnabled() {
                return enabled;
            }

            public static void setEnabled(boolean on) {
                enabled = on;
            }
        }
    }
}
