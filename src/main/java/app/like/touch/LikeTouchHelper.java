/*
 * Turns raw touch events into tap, double-tap and long-press gestures for a like animation layout.
 * Delayed messages go through a main-looper MainThreadHandler, which is given this object as its
 * callback. Each down is copied and compared with the previous down to fire triggerLike at once,
 * and a long-press message is scheduled. An up schedules a delayed click. Moving past the slops or
 * cancelling clears pending work. The three flags carry state between events. The listener's a, b
 * and c are called for click, double tap and long press.
 */
package app.like.touch;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bytedance.sdk.dp.host.core.view.like.DPLikeAnimLayout;

import app.tnc.util.MainThreadHandler;
import app.support.common.base.log.impl.AppLogger;

/**
 * 点赞手势
 */
public class LikeTouchHelper implements MainThreadHandler.MessageCallback {

    private static final int MSG_CLICK = 101;
    private static final int MSG_LONG_CLICK = 102;
    private static final int MSG_LONG_PRESS = 103;
    private static final String TAG = "LikeAnimTouchHelper";

    public final MainThreadHandler handler;
    public final DPLikeAnimLayout likeLayout;

    public boolean doubleTapPending = false; // 表示是否处理双击事件
    public boolean longPressPending = false; // 表示是否仍可处理单击和长按事件
    public boolean doubleTapTriggered = false; // 表示是否触发了双击
    public MotionEvent currentDownEvent;
    public MotionEvent previousDownEvent;
    public int touchSlop;
    public int touchSlopSquare;
    public int doubleTapSlop;
    public int doubleTapSlopSquare;

    public float downX;
    public float downY;

    public DPLikeAnimLayout.oooooo0O likeListener;

    public LikeTouchHelper(Context context, DPLikeAnimLayout likeAnimLayout) {
        this.likeLayout = likeAnimLayout;
        handler = new MainThreadHandler(Looper.getMainLooper(), this);
        ViewConfiguration vc = ViewConfiguration.get(context);
        doubleTapSlop = vc.getScaledDoubleTapSlop();
        // Tripling the system slop allows more drift before a tap or long press is dropped; e.g. 8
        // px becomes 24, squared 576.
        touchSlop = vc.getScaledTouchSlop() * 3;
        touchSlopSquare = touchSlop * touchSlop;
        doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }

    @Override
    public void handleMessage(Message msg) {
        // The handler calls the listener's a for a delayed click and c for a long press, and both
        // also remove any MSG_LONG_CLICK.
        switch (msg.what) {
            case MSG_CLICK:
                if (likeListener != null) {
                    likeListener.a();
                }
                handler.removeMessages(MSG_LONG_CLICK);
                break;
            case MSG_LONG_PRESS:
                if (likeListener != null) {
                    likeListener.c();
                }
                handler.removeMessages(MSG_LONG_CLICK);
                break;
            case MSG_LONG_CLICK:
                handler.removeMessages(MSG_LONG_CLICK);
                break;
            default:
                break;
        }
    }

    /**
     * Called with the current down copy, the previous down and the current down, so deltaTime is
     * the gap between consecutive downs. doubleTapPending still reflects the previous gesture
     * because ACTION_DOWN re-arms it only after this check. With a 300 ms timeout, downs 150 ms
     * apart qualify but 30 ms apart do not.
     */
    public final boolean isDoubleTap(MotionEvent downEvent, MotionEvent previousUpEvent,
                                     MotionEvent firstUpEvent) {
        if (downEvent == null || previousUpEvent == null || firstUpEvent == null) {
            return false;
        }

        if (!doubleTapPending) {
            return false;
        }
        long deltaTime = firstUpEvent.getEventTime() - previousUpEvent.getEventTime();
        if (deltaTime <= ViewConfiguration.getDoubleTapTimeout() && deltaTime >= 40) {
            float deltaX = downEvent.getX() - firstUpEvent.getX();
            float deltaY = downEvent.getY() - firstUpEvent.getY();
            return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
        }
        return false;
    }

    /**
     * Events are only null-checked, and the answer is longPressPending, which ACTION_MOVE clears
     * once the finger passes the touch slop.
     */
    public final boolean isPressHeld(MotionEvent firstUpEvent, MotionEvent secondUpEvent) {
        if (firstUpEvent == null || secondUpEvent == null) {
            return false;
        }
        return longPressPending;
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Plays the layout's oooooo0O at the touch point, then calls the listener's b; a null event
     * does neither.
     */
    public final void triggerLike(MotionEvent event) {
        if (event == null) {
            return;
        }
        likeLayout.oooooo0O(event.getX(), event.getY());
        if (likeListener != null) {
            likeListener.b();
        }
    }

    public void setLikeListener(DPLikeAnimLayout.oooooo0O likeListener) {
        this.likeListener = likeListener;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dropping the previous tap's delayed click means a quick second tap yields only
                // the double-tap like.
                if (handler.hasMessages(MSG_CLICK)) {
                    handler.removeMessages(MSG_CLICK);
                }
                if (handler.hasMessages(MSG_LONG_CLICK)) {
                    handler.removeMessages(MSG_LONG_CLICK);
                }
                if (currentDownEvent != null) {
                    currentDownEvent.recycle();
                }
                currentDownEvent = MotionEvent.obtain(ev);

                // Check for double tap.
                doubleTapTriggered = false;
                // The check runs before previousDownEvent is replaced, so the comparison is
                // against the last gesture's down.
                boolean isDoubleTap = isDoubleTap(currentDownEvent, previousDownEvent, ev);
                if (isDoubleTap) {
                    doubleTapTriggered = true;
                    triggerLike(currentDownEvent);
                }
                // save down event
                if (previousDownEvent != null) {
                    previousDownEvent.recycle();
                }
                previousDownEvent = MotionEvent.obtain(ev);
                longPressPending = true;
                doubleTapPending = true;
                downX = ev.getX();
                downY = ev.getY();

                handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float movedX = ev.getX() - downX;
                float movedY = ev.getY() - downY;
                float distanceSquare = movedX * movedX + movedY * movedY;
                // With touchSlop 24 (square 576), a move of (20, 20) gives 800 and cancels. A move
                // of (24, 0) gives exactly 576, but it still cancels through the horizontal check.
                if (distanceSquare > touchSlopSquare || Math.abs(movedX) >= touchSlop) {
                    longPressPending = false;
                    handler.removeMessages(MSG_CLICK);
                    handler.removeMessages(MSG_LONG_PRESS);
                }
                // Drifting past the double-tap slop stops the next down from counting as a double
                // tap.
                if (distanceSquare > doubleTapSlopSquare) {
                    doubleTapPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Check for click event
                if (longPressPending) {
                    if (!doubleTapTriggered) {
                        boolean isPressHeld = isPressHeld(currentDownEvent, ev);
                        if (isPressHeld) {
                            // 等到双击超时（从按下时刻算起）后再分发单击
                            long timeoutDeltaTime = ViewConfiguration.getDoubleTapTimeout() - ev.getEventTime();
                            Point point = new Point((int) downX, (int) downY);
                            Message message = handler.obtainMessage(MSG_CLICK, point);
                            handler.sendMessageDelayed(message, timeoutDeltaTime + currentDownEvent.getEventTime());
                        }
                    }
                }

                AppLogger.infoLegacy(TAG, "onTouch: up remove long click");
                handler.removeMessages(MSG_LONG_PRESS);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops both pending gestures but leaves the flags and stored events as
                // they are.
                handler.removeMessages(MSG_CLICK);
                handler.removeMessages(MSG_LONG_PRESS);

                break;
            default:
                break;
        }
        return true;
    }


}
