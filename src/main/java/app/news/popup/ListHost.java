/*
 * Describes a list host that attaches at a position with a callback. The callback looks up
 * children and is told of scrolls and of added or removed items. The host also reports an anchor
 * offset for a given position.
 */
package app.news.popup;

import android.view.View;

/**
 * 抽象的列表视图访问。
 */
public interface ListHost {
    void attach(int position, ListHostCallback callback, boolean isStopScrolling);

    interface ListHostCallback {
        View getChildAt(int index);

        void onScrolled(int dx, int dy, int type);

        void onItemRemoved(int position);
        void onItemAdded(int position);
    }

    int getAnchorOffset(int position);

}
