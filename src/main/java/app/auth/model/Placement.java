/*
 * Placement contract: integer type codes (banner 1, interstitial 2, native 3) and one callback
 * that records a placement id against a stat name.
 */
package app.auth.model;

public interface Placement {
    int TYPE_BANNER = 1;
    int TYPE_INTERSTITIAL = 2;
    int TYPE_NATIVE = 3;

    void recordPlacement(int placementId,  String statName, boolean bl);

    // Holder object repeating the placement type constants.
    final class Types {
        public static final int TYPE_BANNER = 1;
        public static final int TYPE_INTERSTITIAL = 2;
        public static final int TYPE_NATIVE = 3;

        /**
         * The private constructor makes this the only Types instance, which DEFAULT below also
         * exposes.
         */
        public static final Types INSTANCE = new Types();

        private Types() {}
    }
    static Types DEFAULT = Types.INSTANCE;
}
