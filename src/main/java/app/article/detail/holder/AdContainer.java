package app.article.detail.holder;

import android.view.View;

/** An ad slot of the news list that carries its ready ad view. */
public class AdContainer {
    public final View view;

    public AdContainer(View view) {
        this.view = view;
    }
}
