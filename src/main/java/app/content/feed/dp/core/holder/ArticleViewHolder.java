package app.content.feed.dp.core.holder;

import android.content.Context;
import android.view.View;

import app.content.sdk.core.base.item.ViewHolder;

/** The news list's holder: the list adapter's holder, with the item it shows. */
public class ArticleViewHolder extends ViewHolder {
    private Object data;

    public ArticleViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /** The item the holder currently shows. */
    public Object getData() {
        return data;
    }

    public void bindData(Object data) {
        this.data = data;
    }

    /** Keeps a value on the child view with the id (as its tag). */
    public void setData(int viewId, Object value) {
        setTag(viewId, value);
    }

    public void setImageUrl(int viewId, String url, int width, int height) {
        loadImage(viewId, url, width, height);
    }
}
