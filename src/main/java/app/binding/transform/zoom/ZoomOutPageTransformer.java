/*
 * Shrinks each page around its own centre as it moves away from the current position. The scale
 * falls linearly with distance, and a null view is skipped.
 */
package app.binding.transform.zoom;

import android.view.View;

public final class ZoomOutPageTransformer implements ChartViewModel.PageTransformer {

    @Override
    public void transformPage(ChartViewModel page, View view, float position) {
        if (view != null) {
            view.setPivotX(view.getWidth() / 2.0f);
            view.setPivotY(view.getHeight() / 2.0f);
            // For example, position 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8. The value is not
            // clamped, so position 5 gives 0.
            float scaleFactor = 1.0f - Math.abs(position) * 0.2f;

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
