/*
 * Refresh header that shows a fixed loading layout filling its parent; every RefreshListener
 * callback is a no-op, so it looks the same in all pull states.
 */
package app.feed.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.res.ids.AppResources.LayoutResources;
import app.res.ids.AppResources.ViewIds;

public class LoadingRefreshView extends BaseRefreshView {

    public LoadingRefreshView(Context context) {
        this(context, null);
    }

    public LoadingRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Layout params are set here, so a parent adding this view without params still gives it
        // full size.
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // attachToRoot true makes the inflated views children of this view, so root is this view.
        View root = LayoutInflater.from(context).inflate(LayoutResources.view_loading_refresh, this, true);
        ProgressBar loadingView = root.findViewById(ViewIds.refresh_progress);
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onReleaseReady() {

    }

    @Override
    public void onPullMove(float movePercent, float moveLength, float boundLength) {

    }
}
