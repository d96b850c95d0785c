package app.ad.feed.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Fits a loaded ad view into the feed row that hosts it. */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    /** Marks the container as showing a loaded ad: its ad views span its width, centred, and it shows. */
    public static void markAsAd(FrameLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        container.setVisibility(View.VISIBLE);
    }
}
