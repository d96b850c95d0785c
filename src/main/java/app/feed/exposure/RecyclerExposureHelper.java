/*
 * Reports item exposure for one RecyclerView through ExposureCallback. Each scroll frame and each
 * scroll-state change recomputes the visible position range and reports every position in it as
 * visible. notifyExposure compares the range with the first and last positions saved from its
 * previous call, and when an edge has moved in the scroll direction it reports the previous edge
 * row, spanCount positions, as hidden. The range can be read from Grid, Linear and StaggeredGrid
 * layout managers; a staggered grid's per-span edges are merged into one range. bindRecyclerView
 * or direct field setup must supply the callback and view before any report.
 */
package app.feed.exposure;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.utils.LG;

public class RecyclerExposureHelper {
    /**
     * 曝光接口
     */
    public interface ExposureCallback {
        /**
         * isVisible is true for every position in the current range on every report, so the same
         * position arrives many times; false marks a row that left.
         */
        void onExposed(boolean isVisible, int pos);
    }

    /**
     * 上一次记录的第一个可见的 item 的位置
     *
     * @see LinearLayoutManager#findFirstVisibleItemPosition()
     * @see StaggeredGridLayoutManager#findFirstVisibleItemPositions(int[])
     */
    public int firstVisiblePos;

    /**
     * 上一次记录的最后一个可见的 item 的位置
     *
     * @see LinearLayoutManager#findLastVisibleItemPosition()
     * @see StaggeredGridLayoutManager#findLastVisibleItemPositions(int[])
     */
    public int lastVisiblePos;

    /**
     * Kept because onScrollStateChanged gets no deltas and reuses the last frame's values.
     */
    public int scrollDx;

    public int scrollDy;

    /**
     * Dereferenced in notifyExposure without a null check; a null callback throws, and
     * reportExposure catches that.
     */
    public ExposureCallback callback;

    public RecyclerView recyclerView;

    /**
     * One instance, added by bindRecyclerView and handed out by getScrollListener.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollDx = dx;
            scrollDy = dy;
            reportExposure(dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Idle, dragging and settling all run the same report with the stored deltas; other
            // state values are ignored.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    reportExposure(scrollDx, scrollDy);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    reportExposure(scrollDx, scrollDy);
                    break;
            }
        }
    };

    /**
     * Both fields are stored before the null check, so passing null clears the view and no
     * listener is added.
     */
    public void bindRecyclerView(RecyclerView recyclerView, ExposureCallback callback) {
        this.callback = callback;
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * @param firstVisiblePos 第一个可见的 position
     * @param pos             当前要曝光的 position
     * @param lastVisiblePos  最后一个可见的 position
     * @param spanCount       {@link GridLayoutManager} 或者 {@link StaggeredGridLayoutManager} 的 span 数
     * @param scrollDistance  滚动的距离，垂直时为 dy，水平时为 dx
     */
    public final void notifyExposure(int firstVisiblePos, int pos, int lastVisiblePos, int spanCount,
                                     int scrollDistance) {
        // 向后滚动且第一个可见位置变化时，之前首行的 item 标记为不可见
        if (this.firstVisiblePos != firstVisiblePos && scrollDistance > 0) {
            // For example, with spanCount 2, a previous first position of 4, a new first position
            // of 6 and dy > 0, positions 4 and 5 are reported hidden.
            for (int i = 0; i < spanCount; i++) {
                callback.onExposed(false, this.firstVisiblePos + i);
            }
        }
        // After the first call in a report loop the saved value matches, so the hidden row is sent
        // only once per report.
        this.firstVisiblePos = firstVisiblePos;
        // 0 is treated as unset, so the first call adopts the current range instead of sending a
        // hidden row.
        if (this.lastVisiblePos == 0) {
            this.lastVisiblePos = lastVisiblePos;
        }
        // 向前滚动且最后一个可见位置变化时，之前末行的 item 标记为不可见
        if (this.lastVisiblePos != lastVisiblePos && scrollDistance < 0) {
            // For example, with spanCount 3, a previous last position of 14, a new last position
            // of 11 and a scroll back (negative distance), positions 14, 13 and 12 are reported
            // hidden.
            for (int i = 0; i < spanCount; i++) {
                callback.onExposed(false, this.lastVisiblePos - i);
            }
        }
        this.lastVisiblePos = lastVisiblePos;
        // 当前可见的直接曝光
        callback.onExposed(true, pos);
    }

    public void reportExposure(int dx, int dy) {
        // Reports only while the list is VISIBLE, every ancestor is shown and some part of it is
        // on screen.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                int[] visibleItemPositions = new int[2];
                int spanCount;
                // Stays -1 for other managers, which then take the horizontal branch and use dx.
                int orientation = -1;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so it must be tested first; in
                // the other order a grid would get spanCount 1.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    visibleItemPositions = getGridVisiblePositions(manager);
                    spanCount = manager.getSpanCount();
                    orientation = manager.getOrientation();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    visibleItemPositions = getLinearVisiblePositions(manager);
                    orientation = manager.getOrientation();
                    spanCount = 1;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    spanCount = manager.getSpanCount();
                    orientation = manager.getOrientation();
                    visibleItemPositions = getStaggeredVisiblePositions(manager);
                } else {
                    spanCount = 1;
                }
                if (visibleItemPositions.length < 2) {
                    return;
                }
                if (orientation == RecyclerView.VERTICAL) {
                    // With no visible items both bounds are -1, so the loop reports nothing.
                    for (int i = Math.max(0, visibleItemPositions[0]); i <= visibleItemPositions[1]; i++) {
                        notifyExposure(visibleItemPositions[0], i, visibleItemPositions[1], spanCount, dy);
                    }
                } else {
                    // Horizontal lists, and unknown managers, compare rows using dx instead of dy.
                    for (int i = Math.max(0, visibleItemPositions[0]); i <= visibleItemPositions[1]; i++) {
                        notifyExposure(visibleItemPositions[0], i, visibleItemPositions[1], spanCount, dx);
                    }
                }
            } catch (Exception e) {
                // Catching here keeps a failing lookup or callback from escaping into the
                // RecyclerView's scroll dispatch.
                e.printStackTrace();
                LG.d("DPRVExposeUtil", "handle rv item expose error = " + e.getMessage());
            }
        }
    }

    /**
     * Uses the linear lookups GridLayoutManager inherits; the result is {first, last}.
     */
    public final int[] getGridVisiblePositions(GridLayoutManager manager) {
        return new int[]{manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
    }

    public final int[] getLinearVisiblePositions(LinearLayoutManager manager) {
        return new int[]{manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
    }

    /**
     * Static so ExposureScrollListener can share it; each array holds one entry per span.
     */
    public static int[] getStaggeredVisiblePositions(StaggeredGridLayoutManager manager) {
        int[] startPositions = new int[manager.getSpanCount()];
        int[] endPositions = new int[manager.getSpanCount()];
        manager.findFirstVisibleItemPositions(startPositions);
        manager.findLastVisibleItemPositions(endPositions);

        return mergeSpanEdges(startPositions, endPositions);
    }

    /**
     * Returns the smallest first visible position and the largest last visible position across all spans.
     */
    public static int[] mergeSpanEdges(int[] startSpanEdges, int[] endSpanEdges) {
        // Index 0 seeds both values, so the arrays must be non-empty. For example, firsts {3, 2}
        // and lasts {9, 10} merge to {2, 10}.
        int min = startSpanEdges[0];
        int max = endSpanEdges[0];
        for (int i = 1; i < startSpanEdges.length; i++) {
            if (min > startSpanEdges[i]) {
                min = startSpanEdges[i];
            }
        }
        for (int i = 1; i < endSpanEdges.length; i++) {
            if (max < endSpanEdges[i]) {
                max = endSpanEdges[i];
            }
        }

        return new int[]{min, max};
    }
}
