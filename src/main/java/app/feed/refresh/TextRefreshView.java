/*
 * Text refresh header that shows a status label for each pull state and a numeric readout while
 * pulling. Each callback first forwards to an optional chained listener, then updates the text.
 * The text views are null-checked because initView may skip inflation.
 */
package app.feed.refresh;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ids.AppResources.LayoutResources;
import app.res.ids.AppResources.ViewIds;
import app.view.util.ViewUtil;

public class TextRefreshView extends RefreshStateView {

    public TextView statusText;
    public TextView infoText;
    public RefreshListener refreshListener;

    public TextRefreshView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onRefreshIdle() {

    }

    @Override
    public void onRefreshing() {
        // The chained listener is notified before this view's own text changes.
        if (refreshListener != null) {
            refreshListener.onRefreshing();
        }
        if (statusText != null) {
            statusText.setText("正在刷新");
        }
    }

    @Override
    public void onPullStart() {
        if (refreshListener != null) {
            refreshListener.onPullStart();
        }
        if (statusText != null) {
            statusText.setText("下拉刷新");
        }
    }

    @Override
    public void onReleaseReady() {
        if (refreshListener != null) {
            refreshListener.onReleaseReady();
        }
        if (statusText != null) {
            statusText.setText("释放刷新");
        }
    }

    @Override
    public void onPullMove(float movePercent, float moveLength, float boundLength) {
        if (refreshListener != null) {
            refreshListener.onPullMove(movePercent, moveLength, boundLength);
        }
        if (infoText != null) {
            // The int casts truncate: 42.7, 120 and 300.5 show as 42:120:300.
            infoText.setText((int) movePercent + ":" + (int) moveLength + ":" + (int) boundLength);
        }
    }

    @Override
    public void onRefreshDone() {

    }

    public final void initView(Context context) {
        // When inflation is refused, both text fields stay null and callbacks only forward.
        if (!ViewUtil.canInflate(this)) {
            return;
        }
        RelativeLayout.inflate(context, LayoutResources.view_text_refresh, this);
        statusText = (TextView) findViewById(ViewIds.refresh_status_text);
        infoText = (TextView) findViewById(ViewIds.refresh_info_text);
    }

    /**
     * Returns this for chaining; passing null stops forwarding.
     */
    public TextRefreshView setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }
}
