/*
 * Callback through which a grid card loader returns loaded cards and exposes a Context.
 */
package app.feed.grid.card;

import android.content.Context;

import java.util.List;

import app.fragment.proxy.ContextProvider;

public interface GridCardCallback extends ContextProvider {

    void onCardsLoaded(int requestType, boolean hasMore, boolean isResetData, List dataList);

    @Override
    Context getContext();

}
