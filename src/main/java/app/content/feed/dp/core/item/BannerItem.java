package app.content.feed.dp.core.item;

import android.view.View;

/** A list item that shows a ready-made banner view. */
public class BannerItem {
    public View view;

    public BannerItem(View view) {
        this.view = view;
    }
}
