/*
 * Callback for a news list that receives the first and later loaded item lists.
 */
package app.feed.ad.list;

import android.content.Context;

import java.util.List;

import app.fragment.proxy.ContextProvider;

public interface NewsListCallback extends ContextProvider {
    void onDataLoaded(List items);

    void onMoreLoaded(List items);

    @Override
    Context getContext();
}
