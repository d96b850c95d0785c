/*
 * A banner that cycles a list of text items through a ViewFlipper on a timer. Construction reads
 * the styled attributes into the public fields and adds the flipper as the only child. setDatas
 * builds one TextView per item, and setupItemView styles each one from those fields. start, stop
 * and the window attach and detach callbacks post or cancel a FlipRunnable. Each run of
 * FlipRunnable loads the animations, shows the next child and schedules itself again.
 */
package com.prisaria.core.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.ginkgo.android.R;

import java.util.List;

import app.ui.core.util.CommonUtils;
import app.ui.core.view.listener.ItemClickListener;

public class TextBannerView extends RelativeLayout {
    /**
     * Milliseconds before the first flip. Later flips come interval + animDuration apart, because
     * FlipRunnable reposts itself with that sum.
     */
    public int interval = 3000;
    public List<CharSequence> datas;
    public FlipRunnable flipRunnable;
    public boolean singleLine = false;
    public int textColor = Color.BLACK;
    /**
     * Kept in sp, because setupItemView passes it to TextView.setTextSize(float), which reads its
     * argument as sp.
     */
    public int textSize = 16;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    public boolean hasAnimStyle = false;
    public int animStyle = 0;
    @AnimRes
    public int inAnimRes = R.anim.nes;
    @AnimRes
    public int outAnimRes = R.anim.gx5;
    public int animDuration = 1500;
    /**
     * Briefly holds the raw attribute value (-1 when it is absent), and then the Paint flag mask
     * that init derives from it.
     */
    public int paintFlags = -1;
    public int typefaceStyle = Typeface.NORMAL;
    public ViewFlipper flipper;
    /**
     * running keeps start from posting the runnable twice; detached keeps start from posting while
     * the view is off the window.
     */
    public boolean detached, running;
    public ItemClickListener itemClickListener;


    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // flipRunnable has to exist before init, because init ends by calling start, which posts
        // it.
        flipRunnable = new FlipRunnable();
        init(context, attrs, 0);
    }

    public final void init(final Context context, AttributeSet attrs, int defStyle) {
        // 属性下标: 0 动画时长, 1 动画样式, 2 绘制模式, 3 对齐方式, 4 切换间隔, 5 单行, 6 文字颜色, 7 文字大小, 8 字体样式
        final TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.opt, R.attr.e31, R.attr.u7t, R.attr.jbp, R.attr.mr9, R.attr.wtv, R.attr.zoe,
                        R.attr.q0m, R.attr.xko}, defStyle, 0);

        interval = a.getInteger(4, interval);
        singleLine = a.getBoolean(5, false);
        textColor = a.getColor(6, textColor);
        if (a.hasValue(7)) {
            // getDimension returns pixels, so the value is converted back to sp. For example, 16sp
            // at a scale of 2 gives 32px, which converts back to 16.
            textSize = (int) a.getDimension(7, textSize);
            textSize = CommonUtils.px2sp(context, textSize);
        }
        // Values other than 0, 1 and 2 keep the default of left and vertically centred.
        int gravityId = a.getInt(3, 0);
        switch (gravityId) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }

        if (a.hasValue(0)) {
            animDuration = a.getInt(0, animDuration);
        }

        // The style only replaces the default animations when the attribute is present. A value
        // outside 0 to 3 leaves inAnimRes and outAnimRes at their field defaults.
        hasAnimStyle = a.hasValue(1);

        animStyle = a.getInt(1, animStyle);
        if (hasAnimStyle) {
            switch (animStyle) {
                case 0:
                    inAnimRes = R.anim.jqe;
                    outAnimRes = R.anim.r28;
                    break;
                case 1:
                    inAnimRes = R.anim.boa;
                    outAnimRes = R.anim.jea;
                    break;
                case 2:
                    inAnimRes = R.anim.nes;
                    outAnimRes = R.anim.gx5;
                    break;
                case 3:
                    inAnimRes = R.anim.jlj;
                    outAnimRes = R.anim.c6q;
                    break;
            }
        } else {
            inAnimRes = R.anim.nes;
            outAnimRes = R.anim.gx5;
        }
        paintFlags = a.getInt(2, paintFlags);
        // 0 maps to strike-through and 1 to underline. Anything else, including the -1 used when
        // the attribute is absent, maps to anti-alias only.
        switch (paintFlags) {
            case 0:
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                paintFlags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typefaceStyle = a.getInt(8, typefaceStyle);
        // Values outside 0 to 3 pass through unchanged to setTypeface.
        switch (typefaceStyle) {
            case 0:
                typefaceStyle = Typeface.NORMAL;
                break;
            case 1:
                typefaceStyle = Typeface.BOLD;
                break;
            case 2:
                typefaceStyle = Typeface.ITALIC;
                break;
            case 3:
                typefaceStyle = Typeface.BOLD_ITALIC;
                break;
        }
        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(flipper);
        // detached is false at construction, so this call posts the first flip. The later
        // onAttachedToWindow start then finds running already true and does nothing.
        start();

        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index is used as the position in datas. It is checked
                // against datas.size(), because datas can be replaced without the children being
                // rebuilt.
                int position = flipper.getDisplayedChild();
                if(itemClickListener != null && datas != null && position < datas.size()){
                    itemClickListener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    public void stop() {
        if (running) {
            // Cancels the pending flip, so no further showNext calls happen until start posts
            // again.
            removeCallbacks(flipRunnable);
            running = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stop();
    }

    public void start() {
        if (!running && !detached) {
            running = true;
            postDelayed(flipRunnable, interval);
        }
    }

    public void setDatas(List<CharSequence> datas) {
        this.datas = datas;
        // When the list is rejected, datas already points to it but the previous TextViews stay in
        // the flipper.
        if (!CommonUtils.isNotEmpty(datas)) {
            return;
        }
        flipper.removeAllViews();
        // Builds one child per item, so child index i always matches datas index i.
        for (int i = 0; i < this.datas.size(); i++) {
            TextView tv = new TextView(getContext());
            setupItemView(tv, i);
            flipper.addView(tv, i);
        }
    }

    public void setItemOnClickListener(ItemClickListener onItemClick) {
        this.itemClickListener = onItemClick;
    }

    public final void setupItemView(TextView tv, int i) {
        tv.setText(datas.get(i));
        tv.setSingleLine(singleLine);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setGravity(gravity);
        // setFlags replaces all of the paint's flags, which is why every paintFlags case includes
        // ANTI_ALIAS_FLAG.
        tv.getPaint().setFlags(paintFlags);
        tv.setTypeface(null, typefaceStyle);
    }

    /**
     * The animations are loaded fresh on each call, and animDuration overrides whatever duration
     * the resource declares.
     */
    public final void setAnimations(@AnimRes int inAnimId, @AnimRes int outAnimId) {
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimId);
        inAnim.setDuration(animDuration);
        flipper.setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimId);
        outAnim.setDuration(animDuration);
        flipper.setOutAnimation(outAnim);
    }

    public class FlipRunnable implements Runnable {
        @Override
        public void run() {
            if (running) {
                setAnimations(inAnimRes, outAnimRes);
                flipper.showNext();
                // With the defaults, the next flip comes 3000 + 1500 = 4500 ms later, so the pause
                // covers the animation plus the display time.
                postDelayed(this, interval + animDuration);
            } else {
                stop();
            }
        }
    }
}
