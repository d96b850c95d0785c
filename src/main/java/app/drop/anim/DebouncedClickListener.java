/*
 * Turns raw touches into click callbacks. A subclass may swallow any event through interceptTouch;
 * otherwise each ACTION_UP calls onDebouncedClick. When a subclass overrides
 * isIntervalCheckEnabled to return true, an up event that arrives within debounceInterval of the
 * last delivered click is dropped.
 */
package app.drop.anim;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnTouchListener {

    public long lastClickTime;
    // 两次点击的最小间隔，单位ms
    public long debounceInterval = 500;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (interceptTouch(v, event)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isIntervalCheckEnabled()) {
                // Uses the clock since boot, so wall-clock changes cannot shorten or stretch the
                // gap.
                if (SystemClock.elapsedRealtime() - lastClickTime > debounceInterval) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    onDebouncedClick(v);
                }
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                onDebouncedClick(v);
            }
        }
        // Every event is reported as consumed, so the view's own touch handling never runs and its
        // normal click listener is not called.
        return true;
    }

    public abstract void onDebouncedClick(View v);

    public boolean isIntervalCheckEnabled() {
        return false;
    }

    /**
     * 是否拦截点击事件
     *
     * @return true：不执行点击事件
     */
    public abstract boolean interceptTouch(View v, MotionEvent event);

}
