/*
 * True when any bit is set in both ints, so hasFlag(6, 4) is true and hasFlag(6, 1) is false.
 */
package app.decision;

public class FlagUtils {
    public static boolean hasFlag(int i, int i2) {
        return (i & i2) != 0;
    }
}
