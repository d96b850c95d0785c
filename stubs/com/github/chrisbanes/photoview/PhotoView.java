// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview), which is not served here: an ImageView
// that shows its image at the scale it is given; zooming by touch is left out.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomable = true;

    public PhotoView(Context context) { this(context, null); }
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setZoomable(boolean zoomable) { this.zoomable = zoomable; }
    public float getScale() { return getScaleX(); }
    public void setScale(float scale) { setScale(scale, false); }

    public void setScale(float scale, boolean animate) {
        if (animate) animate().scaleX(scale).scaleY(scale).start();
        else { setScaleX(scale); setScaleY(scale); }
    }
}
