/*
 * Describes one flung drawable's path as a function of the animation fraction t. The constructor
 * aims a line from the start point at the given angle, clamps its horizontal reach to
 * 0..rect.right, and sets curvature and gravity so that y(t) = startY + curvature·t + gravity·t²/2
 * reaches the aimed point at t = 1 with zero vertical speed while x moves linearly.
 */
package app.drop.anim;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DropItem {

    public Drawable drawable;
    public int startX, startY;
    public double slopeX;
    public double curvature;
    public double gravity;
    public DropItem(Drawable drawable, int x, int y, Rect rect, double angle) {
        this.drawable = drawable;
        startX = x;
        startY = y;

        // gravity related
        double slopeY = rect.height() / Math.tan(angle);
        // With angle π/4, height 600, x 540 and right 1080, x + 600 clamps to 1080, so slopeX is
        // 540 and endY is y − 540 rather than rect.top.
        double endX = Math.min(Math.max(0, x + slopeY), rect.right);

        slopeX = endX - x;
        double slopeY2 = slopeX * Math.tan(angle);  // (y - endY)
        double endY = y - slopeY2;
        curvature = 2 * (endY - y);
        gravity = - curvature;  // 在y = kx算出来距离后，算y = kx + 0.5gxx的曲线方程
    }

    public Rect getBoundsAt(float ratio) {
        // Below ratio 0.2 the size scales by ratio·5: zero size at 0, half at 0.1.
        double drawableWidth = drawable.getIntrinsicWidth() * (ratio < 0.2 ? ratio * 5 : 1);
        double drawableHeight = drawable.getIntrinsicHeight() * (ratio < 0.2 ? ratio * 5 : 1);
        // Centres the drawable on the path point.
        double drawableX = (float) slopeX * ratio + startX - drawableWidth / 2;
        double drawableY = (float) (curvature * ratio + ratio * ratio * gravity / 2 + startY) - drawableHeight / 2;

        return new Rect(
                (int) drawableX, (int) drawableY,
                (int) (drawableX + drawableWidth), (int) (drawableY + drawableHeight)
        );
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Hidden for the first tenth, opaque until 0.8, then fading by the square root of what
     * remains: at 0.9 alpha is 255·√0.1 ≈ 80, at 1.0 it is 0.
     */
    public int getAlpha(float ratio /** = 0.0 ~ 1.0 **/) {
        if (ratio < 0.1) {
            return 0x00;
        }
        if (ratio < 0.8) {
            return 0xFF;
        }
        return (int) (0xFF * Math.pow(1 - ratio, 0.5));
    }

}
