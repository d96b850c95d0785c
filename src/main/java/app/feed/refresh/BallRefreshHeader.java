/*
 * Drives a ball animation view from pull-to-refresh callbacks. The constructor inflates the layout
 * and resets progress to zero. Pull distance becomes a 0 to 1 progress, release-ready sets full
 * progress, and refreshing hands over to the view's oo000ooO call.
 */
package app.feed.refresh;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.bytedance.sdk.dp.host.core.view.loading.DPDoubleColorBallAnimationView;

import app.res.ids.AppResources;

/**
 * 彩色跳跳球刷新头部
 */
public class BallRefreshHeader extends BaseRefreshView {

    public DPDoubleColorBallAnimationView ballView;

    public BallRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.inflate(context, AppResources.LayoutResources.refresh_ball_header, this);
        ballView = findViewById(AppResources.ViewIds.refresh_ball_view);
        ballView.setProgress(0f);
    }

    @Override
    public void onRefreshing() {
        ballView.oo000ooO();
    }

    @Override
    public void onReleaseReady() {
        ballView.setProgress(1f);
    }

    @Override
    public void onPullMove(float pHeight, float headerHeight, float maxDragHeight) {
        // Progress is pull height over header height, clamped to 0..1; e.g. 30 of 60 gives 0.5,
        // and 90 of 60 is capped at 1.
        float progress = pHeight / headerHeight;
        progress = Math.max(progress, 0);
        progress = Math.min(progress, 1f);
        ballView.setProgress(progress);
    }

    @Override
    public void onPullStart() {
        //do nothing
    }
}
