package app.view.util;

import android.view.View;

/** View helpers: a view inflates its content at run time only, not in a layout editor's preview. */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static boolean canInflate(View view) {
        return !view.isInEditMode();
    }
}
