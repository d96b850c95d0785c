/*
 * Adapter that binds its items through a single RelatedTitleHolder binder, which getItemTypes
 * creates anew on each call and stores in the public feedProvider field.
 */
package app.feed.ad.list;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.list.adapter.BaseItemAdapter;
import app.content.sdk.core.base.item.BaseCardBinder;

public class SimpleFeedAdapter extends BaseItemAdapter {
    public SimpleFeedAdapter(Context context) {
        super(context);
    }

    public RelatedTitleHolder feedProvider;

    @Override
    public List<BaseCardBinder> getItemTypes() {
        List<BaseCardBinder> binders = new ArrayList<>();
        feedProvider = new RelatedTitleHolder();
        binders.add(feedProvider);
        return binders;
    }
}
