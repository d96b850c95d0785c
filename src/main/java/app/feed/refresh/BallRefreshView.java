/*
 * Pull-to-refresh header that drives a ball animation: pull distance sets its progress,
 * release-ready fills it, and refreshing calls ballView.oo000ooO(). initView runs in the
 * constructor, and ballView is used without null checks.
 */
package app.feed.refresh;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.bytedance.sdk.dp.host.core.view.loading.DPDoubleColorBallAnimationView;

import app.res.ids.AppResources.LayoutResources;
import app.res.ids.AppResources.ViewIds;
import app.tnc.util.ScreenUtils2;

public class BallRefreshView extends RefreshStateView {

    public DPDoubleColorBallAnimationView ballView;
    public float triggerDistance = 0;

    public BallRefreshView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onRefreshing() {
        ballView.oo000ooO();
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onReleaseReady() {
        ballView.setProgress(1.f);
    }

    @Override
    public void onPullMove(float movePercent, float moveLength, float boundLength) {
        // For example, movePercent 60 and moveLength 120 give 0.5; the result is clamped to 0..1.
        float progress = Math.min(Math.max(movePercent / moveLength, 0.f), 1.f);
        ballView.setProgress(progress);
        // The ball follows the pull only below the trigger distance; past it, the last translation
        // stays.
        if (movePercent < triggerDistance) {
            ballView.setTranslationY(movePercent);
        }
    }

    @Override
    public void onRefreshIdle() {

    }

    @Override
    public void onRefreshDone() {
    }

    public final void initView(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.inflate(context, LayoutResources.view_ball_refresh, this);
        ballView = findViewById(ViewIds.refresh_ball);
        ballView.setProgress(0.f);
        // A 15 dp threshold converted to pixels for comparison with movePercent.
        triggerDistance = ScreenUtils2.dpToPx(15.0F);
    }
}
