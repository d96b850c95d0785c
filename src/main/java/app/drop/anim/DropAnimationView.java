/*
 * Draws bursts of drawables flung upward from the last reported point. setNumber builds one burst:
 * it fetches drawables from DropResources, spreads their launch angles over an arc and stores the
 * list under its own 0-to-1 animator in items. onDraw asks each DropItem for its bounds and alpha
 * at that animator's current fraction. A single endless loopAnimator only triggers redraws; it is
 * started by a burst's animator if not already running and cancelled when the last burst ends.
 */
package app.drop.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.tnc.util.ScreenUtils2;

public class DropAnimationView extends View {

    /**
     * One entry per running burst, keyed by its animator; onAnimationEnd removes the entry.
     */
    public ArrayMap<ValueAnimator, List<DropItem>> items;
    /**
     * Launch point written by updatePosition and read by setNumber when it builds the next burst.
     */
    public int lastX, lastY;
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postInvalidate();
        }
    };
    /**
     * Runs only while bursts exist, calling postInvalidate on every frame.
     */
    public ValueAnimator loopAnimator;

    // 单刷的最大和最小距离
    public int maxDistance;
    public int minDistance;
    /**
     * Holds the screen width; updatePosition compares x against half of it.
     */
    public int safeInset;
    /**
     * Length of each burst; loopAnimator keeps the value it had at construction.
     */
    public long duration = 550;
    public DropResources resources;

    public DropAnimationView(Context context) {
        this(context, null);
    }

    public DropAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maxDistance = (int) dpToPx(context, 350);
        minDistance = (int) dpToPx(context, 200);
        items = new ArrayMap<>();
        safeInset = ScreenUtils2.getScreenWidth(context);

        loopAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        loopAnimator.addUpdateListener(updateListener);
        loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Adds 0.5 so the caller's int cast rounds, e.g. 350 dp at density 3 gives 1050.5, cast to
     * 1050.
     */
    public final float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Set<Map.Entry<ValueAnimator, List<DropItem>>> set = items.entrySet();
        for (Map.Entry<ValueAnimator, List<DropItem>> entry : set) {
            ValueAnimator va = entry.getKey();
            List<DropItem> list = entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                DropItem item = list.get(i);
                Drawable drawable = item.getDrawable();
                // All items of one list share their animator's fraction, so a burst moves in step.
                float ratio = (float) va.getAnimatedValue();
                Rect rect = item.getBoundsAt(ratio);
                drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
                drawable.setAlpha(item.getAlpha(ratio));
                drawable.draw(canvas);
            }
        }
    }


    /**
     * Records the launch point used by the next setNumber call.
     */
    public void updatePosition(int x, int y) {
        lastX = x;
        lastY = y;
        if (x < safeInset / 2 && y > minDistance) {
            // 左边两端
        } else if (x < safeInset / 2 && y < (maxDistance - minDistance)) {
        } else if (x > safeInset / 2 && y > minDistance) {
            // 右边两端
        } else if (x > safeInset / 2) {
            int distance = maxDistance - minDistance;
        }
    }

    /**
     * Values of zero or below are ignored; only bursts created after this call use the new length.
     */
    public void setDuration(long duraton) {
        if (duraton > 0) {
            this.duration = duraton;
        }
    }

    public void setLikeResourceManager(DropResources resources) {
        this.resources = resources;
    }

    /**
     * Does nothing until setLikeResourceManager has supplied resources; num is passed on to decide
     * which and how many drawables are fetched.
     */
    public void setNumber(int num) {
        if (resources == null) {
            return;
        }
        List<Drawable> drawables = resources.getRandomDrawables(getContext(), num);
        Random random = new Random();

        List<DropItem> list = new ArrayList<>();

        // nextInt needs a positive bound, so maxDistance must exceed minDistance; with 350 dp and
        // 200 dp the height falls from 200 dp up to just under 350 dp.
        final int distance = minDistance + random.nextInt(maxDistance - minDistance);
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = getMeasuredWidth();
        rect.top = lastY - distance;
        rect.bottom = lastY;

        // Right edge of the arc: the angle from the launch point to the point distance above the
        // view's right edge. With width 1080, lastX 540 and distance 600 this is atan(600/540) ≈
        // 0.84 rad.
        double start = Math.atan(1.0 * distance /**  (distance - 0) **/ / (getMeasuredWidth() - lastX));
        // Lowered at random by up to its gap to π/2, and never below 0.
        start = Math.max(0, start - random.nextDouble() * (Math.PI / 2 - start));

        double end = Math.atan(distance * -1.0 / lastX);
        // Left edge mirrors the right one: π minus the angle to the point distance above x = 0,
        // e.g. π − 0.84 ≈ 2.30 rad for the numbers above.
        end = Math.PI + end;
        // Widened at random by up to (end − π/4), capped at π.
        end = Math.min(Math.PI, end + random.nextDouble() * (end - Math.PI / 4));

        // One equal slice per drawable; each item takes a random angle inside its own slice so the
        // burst fans out instead of clustering.
        double split = (end - start) / drawables.size();

        for (int i = 0; i < drawables.size(); i++) {
            double floatAngle = start + random.nextDouble() * split;
            start += split;

            Drawable drawable = drawables.get(i);
            // Each item gets its own random height, independent of the one used to shape the arc.
            int distance2 = minDistance + random.nextInt(maxDistance - minDistance);

            Rect rect2 = new Rect();
            rect2.left = 0;
            rect2.right = getMeasuredWidth();
            rect2.top = lastY - distance2;
            rect2.bottom = lastY;

            list.add(new DropItem(drawable, lastX, lastY, rect2, floatAngle));
        }

        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        items.put(va, list);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dropping the finished burst stops onDraw from drawing it.
                items.remove(animation);

                if (items.size() == 0) {
                    // 当没有动画播放为0时，退出动画循环
                    loopAnimator.cancel();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Only the first burst to start launches the shared redraw loop.
                if (!loopAnimator.isRunning()) {
                    loopAnimator.start();
                }
            }
        });
        va.start();
    }
}
