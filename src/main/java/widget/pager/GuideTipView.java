/*
 * Shows a full-screen, half-transparent black overlay whose guide image is animated upward twice
 * before the overlay removes itself. setShown(true, parent) attaches the view when needed and
 * starts showFade and playSlideIn together. The slide-in set starts playSlideOut when it ends,
 * while the delayed fade-out in showFade calls setShown(false, null) and then the DismissListener.
 * Timeline: fade-in 0–120 ms, slide-in 0–1000 ms, slide-out 1200–2200 ms, fade-out 2400–2520 ms.
 * Click, long-click and touch listeners are ignored.
 */
package widget.pager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class GuideTipView extends LinearLayout {
    public ImageView guideImage;
    public float slideDistance;
    public DismissListener listener;

    public GuideTipView(@NonNull Context context) {
        super(context);
        // Negative, so translationY moves the image up by 85 dp.
        slideDistance = -ScreenUtils2.dpToPx(85.0f);
        initViews(context);
    }

    public final void playSlideIn() {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(guideImage, "translationY", 0f, slideDistance).setDuration(1000);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(guideImage, "alpha", 1f, 0f).setDuration(120);
        // The 880 ms delay plus the 120 ms fade end together with the 1000 ms slide, so the image
        // fades out as it reaches the top.
        fadeAnimator.setStartDelay(880);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(guideImage, "rotation", -30f, 20f).setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator, fadeAnimator, rotateAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Drops this listener from the set so the hand-off to playSlideOut happens once
                // per set.
                animator.removeAllListeners();
                playSlideOut();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    public final void showFade() {
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).setDuration(120);
        showAnimator.start();
        // Runs 2400 ms after the fade-in, after the 2200 ms end of the slide-out.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f).setDuration(120);
        hideAnimator.setStartDelay(2400);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                // The view is already hidden and detached when onDismiss runs.
                setShown(false, null);
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        hideAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (guideImage != null) {
            guideImage.clearAnimation();
        }
    }

    public void setShown(boolean shown, ViewGroup parent) {
        if (shown) {
            setVisibility(VISIBLE);
            if (getParent() == null) {
                // Parent must be non-null whenever the view is not yet attached. -1 is
                // MATCH_PARENT, so the overlay fills the parent.
                parent.addView(this, new ViewGroup.LayoutParams(-1, -1));
            }
            guideImage.clearAnimation();
            showFade();
            playSlideIn();
        } else {
            // The parent argument is unused on this path, so callers may pass null.
            setVisibility(GONE);
            guideImage.clearAnimation();
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }

    public final void playSlideOut() {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(guideImage, "translationY", 0f, slideDistance).setDuration(1000);
        // Starts from translationY 0 again and fades the image back in, replaying the upward move
        // once more.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(guideImage, "alpha", 0f, 1f).setDuration(120);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(guideImage, "rotation", -30f, 20f).setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(200);
        animatorSet.playTogether(slideAnimator, fadeAnimator, rotateAnimator);
        animatorSet.start();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
    }

    public final void initViews(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // Lets the image draw outside its own bounds while it is translated and rotated.
        setClipChildren(false);
        setBackgroundColor(Color.parseColor("#80000000"));
        // Inflating with this as root attaches the layout, so the returned view is the overlay
        // itself.
        View view = inflate(context, AppResources.LayoutResources.guideTipLayout, this);
        guideImage = view.findViewById(AppResources.ViewIds.guideImage);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
