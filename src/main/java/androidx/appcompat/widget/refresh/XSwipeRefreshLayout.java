/*
 * Adds load-more to pull-to-refresh: each RecyclerView added as a direct child gets a scroll
 * listener, and a downward scroll that reaches the bottom calls the load listener once and moves
 * the state to LOADING. The caller must set the state back to NORMAL after the page arrives, or to
 * NO_MORE when there is none, before another load can fire.
 */
package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh plus load-more: when its list is scrolled to the end it asks for the next page once per load state. */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {
    public enum LoadState { NORMAL, LOADING, NO_MORE }

    public interface OnLoadListener { void onLoad(); }

    private OnLoadListener onLoadListener;
    /**
     * Only NORMAL lets a load start; LOADING and NO_MORE block it.
     */
    private LoadState loadState = LoadState.NORMAL;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Counts only downward scrolls that can scroll no further, outside a pull refresh, and
            // only when a listener is set.
            if (dy > 0 && !rv.canScrollVertically(1) && loadState == LoadState.NORMAL && !isRefreshing() && onLoadListener != null) {
                // Set before the callback, so scroll events during onLoad cannot start a second
                // load.
                loadState = LoadState.LOADING;
                onLoadListener.onLoad();
            }
        }
    };

    public XSwipeRefreshLayout(Context context) { this(context, null); }
    public XSwipeRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnLoadListener(OnLoadListener listener) { onLoadListener = listener; }
    public void setLoadState(LoadState state) { loadState = state; }
    public LoadState getLoadState() { return loadState; }

    @Override public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a direct RecyclerView child is watched; a list nested in another view gets no
        // listener.
        if (child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(scrollListener);
    }
}
