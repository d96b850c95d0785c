/*
 * Process-wide level value, default 3, read and written through static accessors.
 */
package app.abr.predictor;

public class PredictorSettings {
    public static int level = 3;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int i) {
        level = i;
    }
}
