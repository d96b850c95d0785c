/*
 * Shows a half-transparent overlay that loops a two-phase bounce on its content image while fading
 * an icon in and out, and removes itself when tapped or when a scheduled message fires. show adds
 * the view to parentView, which setParentView must supply first, then starts playBounceAnimation.
 * Each run's end listener posts message 0 to BubbleHandler, which calls playBounceAnimation again,
 * so the loop is driven by messages rather than by a repeat count. triggerCount counts finished
 * runs so that a pause can follow every third one. The showing flag makes a second show or dismiss
 * call do nothing.
 */
package app.stepper.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class TipBubbleView extends ConstraintLayout {
    public ImageView contentView;
    public ImageView iconView;
    public boolean showing = false;
    public ViewGroup parentView;
    /**
     * Negative, so the activate phase moves the content upward by the amount ScreenUtils2.dp(5)
     * returns.
     */
    public float bounceDistance = -ScreenUtils2.dp(5);
    /**
     * Carries both the re-bounce message (0) and the dismiss message (1) for this view.
     */
    public BubbleHandler handler = new BubbleHandler(this);
    /**
     * Counts finished bounce runs; only nextTriggerCount changes it, and the end listener takes it
     * modulo 3 to space out the loop.
     */
    public int triggerCount;
    public AnimatorSet animatorSet;

    public TipBubbleView(Context context) {
        super(context, (AttributeSet)null);
        LayoutInflater.from(context).inflate(AppResources.LayoutResources.view_tip_bubble, this, true);
        this.iconView = (ImageView)this.findViewById(AppResources.ViewIds.tip_bubble_icon);
        this.contentView = (ImageView)this.findViewById(AppResources.ViewIds.tip_bubble_content);
        // #80000000 is ARGB black at half alpha, so whatever lies under the overlay is dimmed.
        this.setBackgroundColor(Color.parseColor("#80000000"));
    }

    public static class BubbleHandler extends Handler {
        /**
         * Held weakly so a queued delayed message does not keep a removed bubble alive; once the
         * reference is cleared, messages are dropped.
         */
        public WeakReference<TipBubbleView> bubbleRef;
        public TipBubbleView bubble;

        public BubbleHandler(final TipBubbleView tipBubbleView) {
            this.bubbleRef = new WeakReference<TipBubbleView>(tipBubbleView);
        }

        // 0：再播放一次弹跳动画；1：关闭气泡
        public void handleMessage(@NonNull final Message msg) {
            final int what = msg.what;
            if (this.bubbleRef != null) {
                this.bubble = this.bubbleRef.get();
                if (this.bubble != null) {
                    switch (what) {
                        case 0: {
                            triggerBounce(this.bubble);
                            break;
                        }
                        case 1: {
                            this.bubble.dismiss();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pre-increments, so the first finished run returns 1 and the third returns 3.
     */
    public static int nextTriggerCount(TipBubbleView tipBubbleView) {
        return ++tipBubbleView.triggerCount;
    }

    public static void triggerBounce(final TipBubbleView tipBubbleView) {
        tipBubbleView.playBounceAnimation();
    }

    public static ImageView getIconView(final TipBubbleView tipBubbleView) {
        return tipBubbleView.iconView;
    }

    public static BubbleHandler getBubbleHandler(final TipBubbleView tipBubbleView) {
        return tipBubbleView.handler;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops only queued re-bounce messages; a pending dismiss message (1) stays in the queue.
        this.handler.removeMessages(0);
        this.animatorSet.cancel();
    }

    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so lifting a finger anywhere on the overlay closes
        // it; returning true consumes every touch, and views below get none.
        if (motionEvent.getAction() == 1) {
            this.dismiss();
        }
        return true;
    }

    public void scheduleDismiss(final long n) {
        // BubbleHandler turns message 1 into dismiss after n milliseconds; dismiss ignores it if
        // the bubble is already hidden.
        this.handler.sendEmptyMessageDelayed(1, n);
    }

    public void show() {
        if (this.showing) {
            return;
        }
        if (this.parentView != null) {
            // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole
            // parent.
            final android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(-1, -1);
            this.parentView.addView((View)this, layoutParams);
            this.showing = true;
            this.playBounceAnimation();
        }
    }

    public void dismiss() {
        if (!this.showing) {
            return;
        }
        // With no parent, nothing is removed and showing stays true.
        if (this.parentView != null) {
            this.removeAllViews();
            this.setVisibility(GONE);
            this.parentView.removeView((View)this);
            this.showing = false;
        }
    }

    public void setParentView(@NonNull final ViewGroup parentView) {
        this.parentView = parentView;
    }

    public final void playBounceAnimation() {
        // Cancelling the previous set keeps two sets from driving the same properties at the same
        // time.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        this.animatorSet = new AnimatorSet();

        // 第一阶段：激活阶段
        AnimatorSet activateSet = new AnimatorSet();
        ObjectAnimator activateScaleX = ObjectAnimator.ofFloat(contentView, "scaleX", 1.0f, 0.95f);
        ObjectAnimator activateScaleY = ObjectAnimator.ofFloat(contentView, "scaleY", 1.0f, 0.95f);
        ObjectAnimator activateTranslateY = ObjectAnimator.ofFloat(contentView, "translationY", 0, bounceDistance);
        ObjectAnimator iconScaleX1 = ObjectAnimator.ofFloat(iconView, "scaleX", 1.0f, 1.15f);
        ObjectAnimator iconScaleY1 = ObjectAnimator.ofFloat(iconView, "scaleY", 1.0f, 1.15f);
        ObjectAnimator iconAlpha1 = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 0.9f);

        activateSet.setDuration(200);
        activateSet.setInterpolator(new LinearInterpolator());
        activateSet.playTogether(activateScaleX, activateScaleY, activateTranslateY,
                iconScaleX1, iconScaleY1, iconAlpha1);

        // 第二阶段：回弹阶段
        AnimatorSet restoreSet = new AnimatorSet();
        ObjectAnimator restoreScaleX = ObjectAnimator.ofFloat(contentView, "scaleX", 0.95f, 1.0f);
        ObjectAnimator restoreScaleY = ObjectAnimator.ofFloat(contentView, "scaleY", 0.95f, 1.0f);
        ObjectAnimator restoreTranslateY = ObjectAnimator.ofFloat(contentView, "translationY", bounceDistance, 0);
        ObjectAnimator iconScaleX2 = ObjectAnimator.ofFloat(iconView, "scaleX", 1.15f, 1.0f);
        ObjectAnimator iconScaleY2 = ObjectAnimator.ofFloat(iconView, "scaleY", 1.15f, 1.0f);
        ObjectAnimator iconAlpha2 = ObjectAnimator.ofFloat(iconView, "alpha", 0.9f, 0f);

        restoreSet.setDuration(200);
        restoreSet.setInterpolator(new LinearInterpolator());
        restoreSet.playTogether(restoreScaleX, restoreScaleY, restoreTranslateY,
                iconScaleX2, iconScaleY2, iconAlpha2);
        // The delay equals the activate duration, so the two sets started together play back to
        // back: activate from 0 to 200 ms, restore from 200 to 400 ms.
        restoreSet.setStartDelay(200);

        // 组合动画
        animatorSet.playTogether(activateSet, restoreSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(final Animator animator) {
                // The icon is shown only while a run plays; its alpha goes 0 to 0.9 and back to 0
                // across the two phases.
                getIconView(TipBubbleView.this).setVisibility(VISIBLE);
            }

            public void onAnimationEnd(final Animator animator) {
                // Example of the delay posted next: runs 1 and 2 post the next bounce with no
                // delay, run 3 gives 3 % 3 == 0 and waits 300 ms, then runs 4 and 5 follow at
                // once.
                getIconView(TipBubbleView.this).setVisibility(GONE);
                // 每播放三次后停顿 300ms 再继续
                getBubbleHandler(TipBubbleView.this).sendEmptyMessageDelayed(0, (nextTriggerCount(TipBubbleView.this) % 3 == 0) ? 300L : 0L);
            }
        });
        animatorSet.start();
    }
}
