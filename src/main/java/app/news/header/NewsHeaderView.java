/*
 * Pull-to-refresh header that inflates its layout into itself and passes refresh states on to a
 * DPNewsFrameView. While the user pulls, the pull distance becomes a progress value of at most 1.
 * On entering the refreshing state it calls the frame view's o0O0O00(). The remaining state
 * callbacks are empty.
 */
package app.news.header;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;

import com.bytedance.sdk.dp.host.core.view.news.DPNewsFrameView;

import app.res.ids.AppResources;
import app.feed.refresh.RefreshStateView;

/**
 * 顶部刷新头部视图。
 */
public class NewsHeaderView extends RefreshStateView {

    public NewsHeaderView(Context context) {
        super(context);
        // initView runs inside the constructor, so mFrameView and mContainer are set before any
        // refresh callback or setBgColor call can use them.
        initView(context);
    }

    @Override
    public void onRefreshing() {
        if (mFrameView != null) {
            mFrameView.o0O0O00();
        }
    }

    @Override
    public void onPullMove(float distance, float maxDistance, float ratio) {
        // Progress is the share of maxDistance pulled, capped at 1; for example, 150 of 100 gives
        // 1.5, which is cut to 1.
        float progress = distance / maxDistance;
        if (progress > 1f) {
            progress = 1f;
        }

        if (mFrameView != null) {
            mFrameView.setProgress(progress);
        }
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onRefreshIdle() {

    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onReleaseReady() {

    }

    public final void initView(Context context) {
        setBackgroundColor(Color.parseColor("#5500ff00"));

        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search the newly added children.
        View view = RelativeLayout.inflate(context, AppResources.LayoutResources.news_header_layout, this);
        mFrameView = view.findViewById(AppResources.ViewIds.news_frame_view);
        mContainer = view.findViewById(AppResources.ViewIds.header_container);
    }

    public void setBgColor(@ColorRes int bgColorId) {
        // Colours only the inflated container, not this view, whose own background is set in
        // initView.
        mContainer.setBackgroundResource(bgColorId);
    }

    public DPNewsFrameView mFrameView;
    public View mContainer;
}
