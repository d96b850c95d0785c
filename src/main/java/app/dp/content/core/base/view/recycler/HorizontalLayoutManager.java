/*
 * On each layout pass, every item is laid out afresh in adapter order, measured with its margins
 * and placed at a running offset along the main axis. The cross offset grows by the tallest or
 * widest item of each finished line. The setters only store a mode and request a new layout. When
 * a line closes, shiftLine moves its children by the line's unused space.
 */
package app.dp.content.core.base.view.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out along rows (direction 0) or columns (1); with wrap mode 1 a line that is full
 * continues on the next one. Justification 0 packs items at the line start, 1 at its end.
 */
public class HorizontalLayoutManager extends RecyclerView.LayoutManager {
    private int wrapMode;
    private int direction;
    private int justification;

    public HorizontalLayoutManager(Context context) {
    }

    public void setWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
        requestLayout();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public void setJustification(int justification) {
        this.justification = justification;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping everything keeps each child's index equal to its adapter position, which
        // shiftLine depends on when it walks from lineFirst.
        detachAndScrapAttachedViews(recycler);
        boolean row = direction == 0;
        int limit = row ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        int start = row ? getPaddingLeft() : getPaddingTop();
        int main = start, cross = row ? getPaddingTop() : getPaddingLeft(), lineSize = 0, lineFirst = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
            int along = row ? w : h, across = row ? h : w;
            // The main > start check keeps at least one item on every line. Example: width 300, no
            // padding, items 120 wide. Items 0 and 1 end at 240, and item 2 would reach 360, so
            // the line closes with 60 free.
            if (wrapMode == 1 && main > start && main + along > limit) {
                shiftLine(lineFirst, i, limit - main, row);
                main = start;
                cross += lineSize;
                lineSize = 0;
                lineFirst = i;
            }
            if (row) layoutDecorated(child, main, cross, main + w, cross + h);
            else layoutDecorated(child, cross, main, cross + w, main + h);
            main += along;
            lineSize = Math.max(lineSize, across);
        }
        // The last line is justified too; with no items, nothing moves.
        shiftLine(lineFirst, getChildCount(), limit - main, row);
    }

    private void shiftLine(int from, int to, int free, boolean row) {
        // A full or overflowing line, where free is zero or less, stays where it is.
        if (justification != 1 || free <= 0) return;
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (row) child.offsetLeftAndRight(free);
            else child.offsetTopAndBottom(free);
        }
    }
}
