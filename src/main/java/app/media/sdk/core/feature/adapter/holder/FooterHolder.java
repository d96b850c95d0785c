package app.media.sdk.core.feature.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

/** The follow list's footer: a tappable bar under the list. */
public class FooterHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public FooterHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.profile_follow_footer);
    }
}
