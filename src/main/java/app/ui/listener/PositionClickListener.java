/*
 * A plain view click becomes an OnItemClickListener call that carries the position fixed at
 * construction, so one callback can tell which item was tapped.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final OnItemClickListener listener;
    public final int position;

    public interface OnItemClickListener {
        void onItemClick(int i, View view);
    }

    public PositionClickListener(OnItemClickListener onItemClickListener, int i) {
        this.listener = onItemClickListener;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A null listener fails here on click, not at construction.
        this.listener.onItemClick(this.position, view);
    }
}
