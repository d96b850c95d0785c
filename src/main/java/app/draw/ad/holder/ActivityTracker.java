/*
 * Base pager view holder that declares attach, visibility, loading, start, progress, resume,
 * pause, end, show and dismiss callbacks with empty bodies, so a subclass overrides only the
 * callbacks it needs.
 */
package app.draw.ad.holder;

import android.app.Activity;

import app.ad.feed.model.AdLoader;
import widget.pager.RecyclingPagerAdapter;

public abstract class ActivityTracker<DT> extends RecyclingPagerAdapter.PagerViewHolder<DT> {

    public void onAttach(Activity activity, AdLoader.Listener listener) {
    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onLoading(boolean isLoading) {

    }

    public void onStart() {

    }

    public void onProgress(long curr, int percent) {
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onEnd() {

    }

    public void onShow() {

    }

    public void onDismiss() {

    }
}
