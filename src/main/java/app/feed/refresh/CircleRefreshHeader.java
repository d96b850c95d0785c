/*
 * Pull-to-refresh header that draws a CircularProgressDrawable inside a DPRCircleView and shows a
 * status text. While pulling, the spinner is held stopped and its arrow is redrawn from the pull
 * distance. Refreshing hides the arrow and starts the spin. Pull start shows the content and hides
 * the text, refresh done hides the content, and idle shows the text again.
 */
package app.feed.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bytedance.sdk.dp.host.core.view.refresh.DPRCircleView;

import app.res.ids.AppResources;

/**
 * 圆圈刷新头部，用做下拉刷新
 */
public class CircleRefreshHeader extends RefreshStateView {

    public View contentView;
    public TextView statusText;
    public DPRCircleView circleView;
    public CircularProgressDrawable progressDrawable;

    public CircleRefreshHeader(Context context) {
        this(context, null);
    }

    public CircleRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(AppResources.LayoutResources.refresh_circle_header, this, true);
        contentView = rootView.findViewById(AppResources.ViewIds.refresh_content);
        statusText = rootView.findViewById(AppResources.ViewIds.refresh_status_text);
        circleView = rootView.findViewById(AppResources.ViewIds.refresh_circle_view);
        progressDrawable = new CircularProgressDrawable(getContext());
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        circleView.setImageDrawable(progressDrawable);
        // The header starts as a still arrow, which stays static until onRefreshing starts it.
        progressDrawable.setArrowEnabled(true);
        progressDrawable.stop();
    }

    @Override
    public void onRefreshing() {
        // Full alpha undoes the cap of 100 that updateArrowProgress applies during a partial pull.
        progressDrawable.setAlpha(255);
        progressDrawable.setArrowEnabled(false);
        progressDrawable.setProgressRotation(1f);
        progressDrawable.start();
    }

    @Override
    public void onPullStart() {
        contentView.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
    }

    @Override
    public void onReleaseReady() {
        statusText.setVisibility(GONE);
    }

    @Override
    public void onPullMove(float pHeight, float headerHeight, float maxDragHeight) {
        // Stopping first lets the arrow follow the finger even if a spin was still running.
        progressDrawable.stop();
        updateArrowProgress(pHeight, headerHeight, maxDragHeight);
    }

    @Override
    public void onRefreshIdle() {
        statusText.setVisibility(VISIBLE);
    }


    // 根据下拉距离计算箭头的裁剪、缩放、旋转和透明度
    public final void updateArrowProgress(float pHeight, float headerHeight, float maxDragHeight) {
        progressDrawable.setArrowEnabled(true);
        // With maxDragHeight 1000, the trigger distance is 100, and a pull of 70 gives
        // originalDragPercent 0.7.
        float triggerDistance = maxDragHeight / 10f;
        float density = getContext().getResources().getDisplayMetrics().density;
        float originalDragPercent = pHeight / triggerDistance;

        // The first 40% of the trigger distance is ignored and the rest is stretched to 0..1: 0.7
        // becomes (0.7 - 0.4) * 5/3 = 0.5, giving trim end 0.4 and arrow scale 0.5.
        float dragPercent = (float) Math.max(Math.min(1f, Math.abs(originalDragPercent)) - .4, 0) * 5 / 3;
        float extraOS = Math.abs(pHeight) - triggerDistance;
        float slingshotDist = density * 64f;
        // Overshoot past the trigger is measured in 64 dp units and capped at 2. With density 2
        // and 64 px of overshoot this gives 0.5, and the next line turns it into (0.125 -
        // 0.015625) * 2 ≈ 0.22. Tension peaks at 0.5.
        float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;

        float offsetRotation = -0.25f;
        progressDrawable.setStartEndTrim(.0f, Math.min(.8f, dragPercent * .8f));
        progressDrawable.setArrowScale(Math.min(1f, dragPercent));
        float rotation = (offsetRotation + (.4f * dragPercent) + (tensionPercent * 2)) * .5f;
        progressDrawable.setProgressRotation(rotation);
        // The alpha stays at 100 or less until the pull reaches the header height. For example, 70
        // of 100 gives 178, which is cut to 100, while a full pull gives 255.
        int alpha = (int) ((pHeight / headerHeight) * 0xFF);
        if (alpha < 0xFF && alpha > 100) {
            alpha = 100;
        }
        progressDrawable.setAlpha(Math.min(0xFF, alpha));
    }

    @Override
    public void onRefreshDone() {
        contentView.setVisibility(GONE);
    }

    /**
     * Colors only the circle view, because the header's own background is not passed to super.
     */
    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        circleView.setBackgroundColor(backgroundColor);
    }

    public void setColorSchemeColors(@ColorInt int... colors) {
        progressDrawable.setColorSchemeColors(colors);
    }

    /**
     * Added at child index 0, before the inflated content, with match-parent params.
     */
    public void setSecondFloorView(View secondFloorView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        secondFloorView.setLayoutParams(params);
        addView(secondFloorView, 0);
    }
}
