/*
 * Gives RecyclerView items a gap and fills it with one drawable. getItemOffsets reserves the
 * drawable's intrinsic width to the right of each item and its intrinsic height below it. onDraw
 * paints the drawable into those same two strips for each attached child. Nothing is reserved or
 * drawn until setDrawable supplies a drawable.
 */
package app.dp.content.core.base.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts the drawable's intrinsic width after and its intrinsic height below every item, and draws it there. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;

    public SpaceItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) return;
        // Drawables with no intrinsic size report -1 (a ColorDrawable, for example). Clamping to 0
        // keeps every offset from going negative.
        outRect.set(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int w = Math.max(drawable.getIntrinsicWidth(), 0);
            drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
            drawable.draw(c);
            int h = Math.max(drawable.getIntrinsicHeight(), 0);
            // The bottom strip runs to right plus w, so the corner where the two strips meet is
            // painted too.
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight() + w, child.getBottom() + h);
            drawable.draw(c);
        }
    }
}
