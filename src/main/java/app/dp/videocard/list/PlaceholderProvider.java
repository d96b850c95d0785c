/*
 * Binds StartCard items to a fixed placeholder layout; creation returns only the layout resource
 * and binding does nothing, so the placeholder shows that layout unchanged.
 */
package app.dp.videocard.list;

import app.res.ids.AppResources;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.StartCard;

public class PlaceholderProvider extends BaseCardBinder {

    @Override
    public Object createView() {
        return AppResources.layout.placeholderLayout;
    }

    @Override
    public void bindView(ViewHolder holder, Object model, int position) {

    }

    // 仅支持 StartCard
    @Override
    public boolean isSupported(Object t, int i) {
        return t instanceof StartCard;
    }

}
