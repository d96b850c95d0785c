/*
 * Keeps the follow list's more-row layout and its text, looked up once by id when the holder is
 * made, so later binds can reuse these views without searching the row.
 */
package app.media.sdk.core.feature.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

/** The follow list's last row: the "more" line after the users. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final ViewGroup moreLayout;
    public final TextView moreText;

    public ItemHolder(View itemView) {
        super(itemView);
        moreLayout = itemView.findViewById(R.id.profile_follow_more_layout);
        moreText = itemView.findViewById(R.id.profile_follow_more_text);
    }
}
