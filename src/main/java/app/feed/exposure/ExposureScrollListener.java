/*
 * Turns a RecyclerView's scroll callbacks into hooks for subclasses: bottom reached, top reached,
 * one item's exposure, and the last item's edge offset. onScrolled saves each frame's dx, dy and
 * last visible position, and while the user drags near the final item it reports that item's edge.
 * onScrollStateChanged reads those saved values when scrolling stops. Both callbacks share a
 * layout manager that is fetched lazily from the RecyclerView and cached. Positions are read only
 * for LinearLayoutManager and for StaggeredGridLayoutManager, the latter through
 * RecyclerExposureHelper.getStaggeredVisiblePositions.
 */
package app.feed.exposure;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.dp.utils.LG;

public abstract class ExposureScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Re-read from the RecyclerView only while null, so after the first callback the cached
     * manager is used.
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Last state from onScrollStateChanged; onScrolled uses it to tell dragging from settling.
     */
    public int scrollState;
    /**
     * Updated only when scrolling goes idle; any exception from the staggered lookup leaves the
     * previous value.
     */
    public int firstVisiblePos;
    /**
     * Updated only in onScrolled, so the idle checks use the value from the last scroll frame.
     */
    public int lastVisiblePos;
    /**
     * Deltas of the last onScrolled frame, not totals; at idle their sign gives the final scroll
     * direction.
     */
    public int scrollDx;
    public int scrollDy;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // For example, with 20 items and an offset of 2, this fires once lastVisiblePos is 18 or
        // more and the last frame moved down (dy > 0).
        if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE // 滑动停止
                && lastVisiblePos >= (itemCount - getPreloadOffset()) // 最后可见项进入倒数 getPreloadOffset() 项范围内
                && scrollDy > 0) {
            onBottomScrolled();
        }
        // Only the idle state does any work; dragging and settling only update scrollState above.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Called before firstVisiblePos is refreshed below, so an override still sees the
                // value from the previous idle.
                onScrollIdle();
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    try {
                        firstVisiblePos = RecyclerExposureHelper.getStaggeredVisiblePositions((StaggeredGridLayoutManager) layoutManager)[0];
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // Item 0 can be partly visible; the canScrollVertically(-1) check makes the top
                // hook fire only when no further upward scroll is possible.
                if (firstVisiblePos == 0 && !recyclerView.canScrollVertically(-1)) {
                    onTopScrolled();
                }
                // With 10 items, the last index is 9, so this matches when firstVisiblePos is 7 or
                // lastVisiblePos is 9. Otherwise one item's exposure is checked: the next item
                // when the last frame moved forward (dx > 0), or else the first visible item,
                // using the width rule.
                if (firstVisiblePos + 2 == layoutManager.getItemCount() - 1 || lastVisiblePos == layoutManager.getItemCount() - 1) {
                    checkLastItemVisible(true);
                } else if (scrollDx > 0) {
                    checkItemExposure(layoutManager.findViewByPosition(firstVisiblePos + 1), firstVisiblePos + 1, RecyclerView.HORIZONTAL);
                } else {
                    checkItemExposure(layoutManager.findViewByPosition(firstVisiblePos), firstVisiblePos, RecyclerView.HORIZONTAL);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
        scrollDx = dx;

        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
        }

        // -1 means unknown, so the item-0 left-edge check below cannot match.
        int firstCompletelyVisibleItem = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstCompletelyVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            try {
                lastVisiblePos = RecyclerExposureHelper.getStaggeredVisiblePositions((StaggeredGridLayoutManager) layoutManager)[1];
                firstCompletelyVisibleItem = RecyclerExposureHelper.getStaggeredVisiblePositions((StaggeredGridLayoutManager) layoutManager)[2];
            } catch (Exception e) {
                // ignore
            }
        }

        if (lastVisiblePos == layoutManager.getItemCount() - 1) {// 处理最后一项
            // A settling fling toward the end is ignored here; the final report comes from the
            // idle handling with isFinishScroll true.
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && dx > 0) {
                return;
            }
            // 第一个完全可见项是第 0 项且左边缘为 0 时不处理
            if (firstCompletelyVisibleItem == 0 &&
                    recyclerView.getChildAt(firstCompletelyVisibleItem).getLeft() == 0) {
                return;
            }
            // Only live drags report mid-scroll, with isFinishScroll false.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                checkLastItemVisible(false);
            }
        }
    }

    /**
     * 检查最后一项曝光
     */
    public final void checkLastItemVisible(boolean isFinishScroll) {
        // layoutManager must already be cached, and lastVisiblePos must come from a scroll frame.
        Rect rect = new Rect();
        View lastChildView = layoutManager.findViewByPosition(lastVisiblePos);
        // No view exists when the position is not laid out, so nothing is reported.
        if (lastChildView == null) {
            return;
        }
        // The bounds include decorations and margins in RecyclerView coordinates, so rect.left =
        // 240 means the item starts 240 px from the list's left edge.
        layoutManager.getDecoratedBoundsWithMargins(lastChildView, rect);
        onEdgeOffset(rect.left, isFinishScroll);
    }

    /**
     * Default no-op; offset is the last item's decorated left edge.
     */
    public void onEdgeOffset(int offset, boolean isFinishScroll) {

    }

    /**
     * 检查item的v是否是曝光状态
     */
    public final void checkItemExposure(View child, int pos, int orientation) {
        // A null, non-VISIBLE or hidden-ancestor child gets no callback at all.
        if (child != null && child.getVisibility() == View.VISIBLE && child.isShown()) {
            Rect rect = new Rect();
            // A fully clipped child returns without reporting either state.
            if (!child.getGlobalVisibleRect(rect)) {
                return;
            }
            Rect visibleRect = getVisibleRect(child);
            // Integer division sets the threshold: a measured height of 500 needs more than 100 px
            // visible. Only the rule for the given orientation applies, so any other orientation
            // value reports false.
            boolean gg = (orientation == RecyclerView.VERTICAL && visibleRect.height() > (child.getMeasuredHeight() / 5));
            boolean hh = (orientation == RecyclerView.HORIZONTAL && visibleRect.width() > (child.getMeasuredWidth() / 5));
            boolean isExposure = (gg || hh);
            if (isExposure) {
                // Reported on every check, not only when the state flips, so receivers may get
                // repeats.
                onItemVisibilityChanged(true, pos);
            } else {
                onItemVisibilityChanged(false, pos);
            }
        }
    }

    /**
     * Gives the child's visible area in window coordinates, or a new empty Rect when the child is
     * null or not shown.
     */
    public final Rect getVisibleRect(View child) {
        Rect rect = new Rect();
        if (child != null && child.getVisibility() == View.VISIBLE && child.isShown()) {
            if (!child.getGlobalVisibleRect(rect)) {
                return rect;
            }
            child.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    /**
     * Default no-op; receives the exposure result and the adapter position that was checked.
     */
    public void onItemVisibilityChanged(boolean isShow, int pos) {

    }

    public void onScrollIdle() {

    }

    public void onTopScrolled() {
    }

    public void onBottomScrolled() {
        LG.d("DPRVScrollListener", "onBottomScrolled");
    }

    /**
     * The number of trailing positions that count as the bottom: 2 means lastVisiblePos must reach
     * itemCount - 2.
     */
    public int getPreloadOffset() {
        return 2;
    }
}
