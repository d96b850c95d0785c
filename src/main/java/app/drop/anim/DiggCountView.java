/*
 * Draws a combo count as a row of digit images followed by a tail image, and pops it up near an
 * anchor point. A caller supplies a DropResources through setMultiResourceManager, places the
 * centre with setPosition, and pushes values with setNumber, which swaps the drawables, requests a
 * new layout and calls show. show places the view by translation and plays a scale-and-rise
 * animation when the view was hidden. Each show call also restarts an 80 ms fade that begins after
 * one second, so repeated calls keep the count on screen. onMeasure, show and setPosition share
 * anchorX, expectedWidth and the sizeChanged flag, and that flag forces the show animation to be
 * rebuilt for a new anchor.
 */
package app.drop.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 连击数字显示控件：数字图片和尾部图片
 */
@SuppressWarnings({"SameParameterValue", "CanBeFinal", "UnusedAssignment"})
public class DiggCountView extends View {

    /**
     * 当前数字
     */
    public int number = -1;
    /**
     * 中心点X轴位置
     */
    public int anchorX = -1;
    /**
     * 中心点Y轴位置
     */
    public int anchorY = -1;
    /**
     * 显示view的期望宽度
     */
    public int expectedWidth = 0;
    /**
     * 显示view的期望高度
     */
    public int expectedHeight = 0;
    /**
     * 左侧最小值，不能低于这个值
     */
    public int minLeft = 0;
    /**
     * 数字部分Drawable
     */
    public List<Drawable> digitDrawables = new ArrayList<>();
    /**
     * 尾部Drawable
     */
    public Drawable tailDrawable;
    /**
     * 数字和尾部之间的间隔
     */
    public float tailSpacing;
    /**
     * 数字间的间隔
     */
    public float itemSpacing;
    /**
     * 位置是否有变化
     */
    public boolean sizeChanged;
    /**
     * 资源
     */
    public DropResources resourceManager;
    /**
     * 移动的x轴间距
     */
    public int xMove;
    /**
     * 显示动画
     */
    public ObjectAnimator showAnimator;
    /**
     * 隐藏动画
     */
    public ObjectAnimator hideAnimator;

    // Easing that starts at 0, swings past 1 and settles on it: a sine wave with the given period
    // whose amplitude decays as 2^(-10·input), shifted up by 1. At input 0 the sine term is
    // sin(-π/2) = -1, so the output is 0; at input 1 the amplitude is 2^-10, so the output is
    // close to 1.
    public static class ElasticInterpolator implements TimeInterpolator {

        public float period;

        public ElasticInterpolator() {
            // Period of the oscillation in input units; 0.6 gives about 1.7 swings over the whole
            // animation.
            period = 0.6f;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
        }
    }

    public DiggCountView(Context context) {
        this(context, null);
    }

    public DiggCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiggCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden so that the first show() takes the branch that plays the pop-in animation.
        setVisibility(View.INVISIBLE);
        // Keeps the left edge at least 10 dp from the parent's left; with density 2 this is (int)
        // 20.5 = 20 px.
        minLeft = (int) dpToPx(context, 10f);
    }

    /**
     * 期望高度
     */
    public int getExpectedHeight() {
        return expectedHeight;
    }

    public int getExpectedWidth() {
        return expectedWidth;
    }

    public int getXMove() {
        return xMove;
    }

    /**
     * 调用此方法，显示View，使用默认的位置
     */
    public final void show() {
        // Animators must exist before they are cancelled or started below; a pending position
        // change also rebuilds the show animator here.
        ensureAnimators();
        if (getVisibility() != VISIBLE) {
            // Centres the view on anchorX using the expected width, clamped at minLeft: anchorX
            // 30, width 100 and minLeft 20 give max(20, -20) = 20.
            setTranslationX(Math.max(minLeft, anchorX - getExpectedWidth() / 2));
            setTranslationY(anchorY - getExpectedHeight() / 2);
            // 取消上次的动画
            hideAnimator.cancel();
            // Cancelling first means start() replays the pop from its first frame.
            showAnimator.cancel();
            // 开始展示动画
            showAnimator.start();
        } else {
            // When already visible, only the horizontal position follows a width change; the
            // vertical position stays where the pop left it.
            setTranslationX(Math.max(minLeft, anchorX - getExpectedWidth() / 2));
        }
        // 重新设置隐藏动画
        hideAnimator.cancel();
        // Opacity must be restored before the fade restarts, because cancelling a fade partway
        // leaves alpha partly reduced.
        setAlpha(1);
        // 稍微等待一秒，隐藏
        hideAnimator.setStartDelay(1000L);
        // Each call pushes the fade back, so it begins one second after the latest show().
        hideAnimator.start();
    }

    /**
     * dp转px
     *
     * @param context .
     * @param dp      dp值
     * @return px值
     */
    public final float dpToPx(Context context, float dp) {
        float px = context.getResources().getDisplayMetrics().density * dp;
        // Adds half a pixel so that a later (int) cast rounds to the nearest value instead of
        // truncating: density 1.5 and 3 dp give 4.5 + 0.5 = 5.0, which casts to 5 rather than 4.
        return px + 0.5f;
    }

    /**
     * 动画
     */
    public final void ensureAnimators() {
        // 展示动画
        if (showAnimator == null || sizeChanged) {
            if (showAnimator != null) {
                // The old animator is cancelled before it is replaced, so it stops driving this
                // view's properties.
                showAnimator.cancel();
            }
            // Clearing the flag here means each position change causes exactly one rebuild.
            sizeChanged = false;
            // The translationY values are frozen from anchorY and the measured height at build
            // time, which is why a moved anchor needs a rebuild; the end value is 60 dp above the
            // start, so the view rises while it scales up from half size over 450 ms.
            showAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f),
                    PropertyValuesHolder.ofFloat("translationY", (anchorY - getMeasuredHeight() / 2), anchorY - getMeasuredHeight() / 2 + dpToPx(getContext(), -60f))
            ).setDuration(450);
            showAnimator.setInterpolator(new ElasticInterpolator());
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Alpha and visibility are set when the animation begins, so the view appears
                    // only once the pop actually runs.
                    setAlpha(1f);
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
        }
        // 隐藏动画
        if (hideAnimator == null) {
            // Built once, since it animates only alpha and captures no position.
            hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(80);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also reports the end after cancel(); the alpha check means only a
                    // fade that reached 0 hides the view, not one cancelled partway.
                    if (getAlpha() == 0) {
                        setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 测量数字长度
     *
     * @param number 数字
     * @return 长度
     */
    public int measureNumberWidth(int number) {
        if (resourceManager != null) {
            // With resources present, the width comes from DropResources.measureWidth for the
            // given number and is stored; without them, the last stored width is returned
            // unchanged.
            expectedWidth = (int) resourceManager.measureWidth(getContext(), tailSpacing, itemSpacing, number);
        }
        return expectedWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制区域
        int position = 0;
        Drawable drawable;
        // Lays drawables out left to right from x = 0 at their intrinsic sizes, top-aligned, and
        // nulls take no space. With two 30 px digits, itemSpacing 4 and tailSpacing 8, the digits
        // span 0–30 and 34–64, and the tail starts at 72.
        for (int i = 0; i < digitDrawables.size(); i++) {
            drawable = digitDrawables.get(i);
            if (drawable == null) {
                continue;
            }
            // 绘制位置
            drawable.setBounds(position, 0, position + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // The gap after the final list entry is tailSpacing and every other gap is
            // itemSpacing; the running position is truncated to int at each step.
            position = (int) (position + drawable.getIntrinsicWidth() + (i == (digitDrawables.size() - 1) ? tailSpacing : itemSpacing));
        }
        if (tailDrawable != null) {
            tailDrawable.setBounds(position, 0, position + tailDrawable.getIntrinsicWidth(), tailDrawable.getIntrinsicHeight());
            tailDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // 测量tail宽高
        if (tailDrawable != null) {
            // The compound assignment truncates to int: a 40 px tail plus a tailSpacing of 8.5
            // adds 48.
            width += tailDrawable.getIntrinsicWidth() + tailSpacing;
            height = tailDrawable.getIntrinsicHeight();
        }
        // 测量数字所占宽度
        if (digitDrawables.size() > 0) {
            for (Drawable digit : digitDrawables) {
                if (digit != null) {
                    // Every non-null digit adds itemSpacing, the last one included, and the height
                    // is the tallest drawable.
                    width += digit.getIntrinsicWidth() + itemSpacing;
                    height = Math.max(height, digit.getIntrinsicHeight());
                }
            }
        }
        expectedHeight = height;
        int lastWidth = expectedWidth;
        // expectedWidth prefers the DropResources measurement of the current number; the summed
        // width is used only when there is no resource manager, but it is always what
        // setMeasuredDimension receives.
        if (resourceManager != null) {
            expectedWidth = (int) resourceManager.measureWidth(getContext(), tailSpacing, itemSpacing, number);
        } else {
            expectedWidth = width;
        }
        // On a width change, anchorX moves left by half the change so the right edge stays put. A
        // width going from 100 to 140 at anchor 200 gives xMove 40 and anchor 180; the left edge
        // moves from 150 to 110, and the right edge is 250 both times.
        if (expectedWidth != lastWidth) {
            xMove = expectedWidth - lastWidth;
            anchorX -= xMove / 2;
        }
        // The measure specs are ignored, and the view always reports its content size.
        setMeasuredDimension(width, height);
    }

    /**
     * 设置中心点位置，位置变化时重新设置动画
     *
     * @param x 中心点X坐标
     * @param y 中心点Y坐标
     */
    public void setPosition(int x, int y) {
        // The flag is true only when x or y differs from the stored anchor; ensureAnimators reads
        // it and clears it.
        sizeChanged = (anchorX != x || anchorY != y);
        this.anchorX = x;
        this.anchorY = y;
        // 中心变化，重新设置动画
        if (sizeChanged) {
            // If the view is visible it is hidden instead, so the next show() sees it hidden and
            // plays the pop at the new place.
            if (getVisibility() != VISIBLE) {
                // When hidden, the view moves straight to the new spot so the next pop starts
                // there.
                setTranslationX(Math.max(minLeft, anchorX - getExpectedWidth() / 2));
                setTranslationY(anchorY - getExpectedHeight() / 2);
            } else {
                // 先隐藏
                this.setVisibility(INVISIBLE);
            }
            // Rebuilds the show animator so its translationY comes from the new anchorY.
            ensureAnimators();
        }
    }

    /**
     * 立即隐藏
     */
    public void hide() {
        // Ensures both animators exist, so the cancels below also work before the first show().
        ensureAnimators();
        showAnimator.cancel();
        hideAnimator.cancel();
        // Visibility is set directly because the fade's end listener hides the view only at alpha
        // 0, which a cancelled fade may not have reached.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置资源
     *
     * @param resourceManager 资源
     */
    public void setMultiResourceManager(DropResources resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * 更新数字文本
     *
     * @param number 数字
     */
    public void setNumber(int number) {
        // 相同数字，不更新
        if (number == this.number) {
            // A repeated value returns before any redraw or show(), so it does not extend the fade
            // timer.
            return;
        }
        // 未初始化，不更新
        if (resourceManager == null) {
            // Without resources the number is not stored either, so the same value can still be
            // applied once a manager is set.
            return;
        }
        this.number = number;
        // The list is cleared and refilled in place, and onDraw draws it in list order.
        this.digitDrawables.clear();
        List<Drawable> drawables = resourceManager.getDigitDrawables(getContext(), number);
        this.digitDrawables.addAll(drawables);
        // The tail image is chosen from the number itself.
        this.tailDrawable = resourceManager.getLevelDrawable(getContext(), number);
        // Schedules a new measure, which recomputes expectedWidth and shifts anchorX; show() below
        // runs before that pass, using the previous width.
        requestLayout();
        show();
    }
}
