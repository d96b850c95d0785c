/*
 * Decides whether a view counts as exposed. The view must be shown and have at least a given
 * percentage of its area inside its global visible rectangle. getVisibilityState folds the two
 * checks into three codes, and isViewVisible reduces them to a boolean, treating any exception as
 * not visible.
 */
package sdk.content.internal.core.feed.util;

import android.graphics.Rect;
import android.view.View;

/**
 * 曝光工具类
 */
public class ViewVisibilityUtils {

    private static final int VISIBILITY_STATE_VISIBLE = 0;
    private static final int VISIBILITY_STATE_INVISIBLE = 1;
    private static final int VISIBILITY_STATE_GONE = 2;

    public static boolean isViewVisible(View view, int visibilityRatio) {
        try {
            return getVisibilityState(view, visibilityRatio) == VISIBILITY_STATE_VISIBLE;
        } catch (Throwable exception) {
            return false;
        }
    }

    public static boolean isViewShown(View view) {
        return view != null && view.isShown();
    }

    /**
     * Code 1 means not shown, code 2 means shown but below the ratio, and code 0 means both checks
     * passed.
     */
    public static int getVisibilityState(View view, int visibilityRatio) throws Throwable {
        if (!isViewShown(view)) {
            return VISIBILITY_STATE_INVISIBLE;
        }
        if (!isVisibleEnough(view, visibilityRatio)) {
            return VISIBILITY_STATE_GONE;
        }
        return VISIBILITY_STATE_VISIBLE;
    }

    public static boolean isVisibleEnough(View view, int visibilityRatio) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            Rect rect = new Rect();
            boolean isVisible = view.getGlobalVisibleRect(rect);
            if (!isVisible) {
                return false;
            }

            long visibleArea = (long) rect.height() * rect.width();
            long totalArea = (long) view.getHeight() * view.getWidth();
            if (totalArea <= 0) {
                return false;
            }

            // The comparison is 100 × visible ≥ ratio × total, done in long arithmetic without
            // division. For example, ratio 50 on a 100×200 view with 100×100 visible gives
            // 1,000,000 ≥ 1,000,000, so the check passes.
            long minVisibleArea = visibilityRatio * totalArea;
            return 100 * visibleArea >= minVisibleArea;
        }
        return false;
    }
}
