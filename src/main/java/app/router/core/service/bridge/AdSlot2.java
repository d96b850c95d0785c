/*
 * Reads a long by int index. The nested Defaults singleton's getProvider always returns one shared
 * NO_OP provider, which answers 0 for every index.
 */
package app.router.core.service.bridge;

import kotlin.jvm.JvmStatic;

public interface AdSlot2 {

    long getValue(int index);

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        /**
         * Created once when Defaults is initialized and shared by every getProvider call.
         */
        private static final AdSlot2 NO_OP = new NoOpValueProvider();

        private Defaults() {
        }

        public final AdSlot2 getProvider() {
            return NO_OP;
        }

        /**
         * Empty body, so calling it changes nothing and getProvider still returns NO_OP.
         */
        @JvmStatic
        public static void createDefault() {
        }

        public static final class NoOpValueProvider implements AdSlot2 {
            @Override
            public long getValue(int index) {
                return 0L;
            }
        }
    }

    static final Defaults DEFAULT_PROVIDER = Defaults.INSTANCE;
}
