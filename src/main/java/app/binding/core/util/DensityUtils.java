/*
 * Converts dp to whole pixels using the display density of the app context.
 */
package app.binding.core.util;

import app.context2.FragmentUtils;

public final class DensityUtils {

    public static final DensityUtils INSTANCE = new DensityUtils();

    public static int dpToPx(float dp) {
        float density = FragmentUtils.getAppContext().getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 plus 0.5, which truncates to 28.
        return (int) (dp * density + 0.5f);
    }
}
