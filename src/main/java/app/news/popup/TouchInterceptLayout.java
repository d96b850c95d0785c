/*
 * Layout that intercepts every touch outside a registered anchor view, runs a callback and
 * consumes the event; touches inside the anchor pass to children as usual. isInsideView moves
 * touch points from this layout's coordinates into the anchor's by comparing both on-screen
 * positions.
 */
package app.news.popup;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 可截断分发事件。
 */
public class TouchInterceptLayout extends RelativeLayout {

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface TouchCallback {
        void call();
    }

    public TouchCallback mCallback;
    public int[] mWindowXY = new int[2];
    public int[] mAnchorXY = new int[2];
    public View mAnchorView;
    public Rect mRect = new Rect();

    /**
     * set an anchor view can be touched
     *
     * @param target, anchor view
     */
    public void setAnchorView(View target) {
        // Null is ignored, so a previously set anchor stays in place.
        if (target == null) return;
        mAnchorView = target;
    }

    public final boolean isInsideView(int x, int y, View view) {
        boolean result = false;
        if (view == null) return false;

        getLocationOnScreen(mWindowXY);
        view.getLocationOnScreen(mAnchorXY);
        // For example, with this layout at screen (0,100) and the anchor at (200,300), a touch at
        // (250,250) becomes (50,50), which is inside a 100×100 anchor.
        x = x - (mAnchorXY[0] - mWindowXY[0]);
        y = y - (mAnchorXY[1] - mWindowXY[1]);

        mRect.set(0, 0, view.getWidth(), view.getHeight());
        if (mRect.contains(x, y)) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();

        // With no anchor set, isInsideView returns false, so every touch is intercepted. Returning
        // true takes the gesture away from the children even when no callback is registered.
        if (mRect == null || !isInsideView(x, y, mAnchorView)) {
            //press outside other dialog, handle here
            if (mCallback != null) {
                mCallback.call();
            }

            return true;
        }

        return false;
    }

    public void setCallback(TouchCallback callback) {
        mCallback = callback;
    }
}
