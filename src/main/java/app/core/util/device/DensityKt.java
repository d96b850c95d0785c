/*
 * Converts dp values to whole pixels with the system display density, rounding to nearest; at
 * density 2.75, 10 dp gives 27.5, which becomes 28.
 */
package app.core.util.device;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class DensityKt {

    public static final int intToPx(int intVal) {
        return MathKt.roundToInt(intVal * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(float dp) {
        return MathKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
