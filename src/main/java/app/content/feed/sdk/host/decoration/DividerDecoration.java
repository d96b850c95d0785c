/*
 * getItemOffsets reserves space beside each item and onDraw paints the divider into that same
 * space, so both must apply the same first and last item rules to stay aligned. Orientation is
 * fixed at construction. Size, colour, padding and the edge flags can change later, and the list
 * shows the change only after its next layout or redraw.
 */
package app.content.feed.sdk.host.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given size and colour between a list's items (across a vertical list, down a horizontal one),
 * inset by the start and end padding; the lines before the first and after the last item are drawn only when
 * asked for.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Thickness in px; it is one when no size is given.
     */
    private int size = 1;
    private int paddingStart;
    private int paddingEnd;
    private boolean topVisible;
    private boolean bottomVisible;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerDecoration(int orientation) {
        this.orientation = orientation;
    }

    /** A line of the given size (in px) across the list, in the paint's default colour. */
    public DividerDecoration(android.content.Context context, int orientation, int size) {
        this(orientation);
        this.size = size;
    }

    public DividerDecoration(int orientation, int size, int color) {
        this(orientation);
        this.size = size;
        paint.setColor(color);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setTopVisible(boolean topVisible) {
        this.topVisible = topVisible;
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    private boolean vertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example with five items and size 4: position 0 gets 4 before it only with topVisible.
        // Positions 0 to 3 always get 4 after, and position 4 gets 4 after only with
        // bottomVisible.
        int before = position == 0 && topVisible ? size : 0;
        int after = position < count - 1 || bottomVisible ? size : 0;
        if (vertical()) outRect.set(0, before, 0, after); else outRect.set(before, 0, after, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children that are being removed or are not yet bound have no adapter position, so
            // they get no line.
            if (position == RecyclerView.NO_POSITION) continue;
            if (vertical()) {
                // paddingStart and paddingEnd shrink the line inward from the list's own padding:
                // on the left and right here, and on the top and bottom in a horizontal list.
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                // Lines are drawn just outside the child's edges, inside the offsets reserved
                // above, so they do not cover the item's content.
                if (position == 0 && topVisible) c.drawRect(left, child.getTop() - size, right, child.getTop(), paint);
                if (position < count - 1 || bottomVisible) c.drawRect(left, child.getBottom(), right, child.getBottom() + size, paint);
            } else {
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                if (position == 0 && topVisible) c.drawRect(child.getLeft() - size, top, child.getLeft(), bottom, paint);
                if (position < count - 1 || bottomVisible) c.drawRect(child.getRight(), top, child.getRight() + size, bottom, paint);
            }
        }
    }
}
