/*
 * View callbacks for ActivityTracker: code 0 with items on success, otherwise an error code with
 * null items.
 */
package app.feed.list;

import android.content.Context;

import java.util.List;

import app.fragment.proxy.ContextProvider;

public interface ListView extends ContextProvider {
    void showTotal(int total);

    void showMore(int code, List items);

    void showData(int code, List<?> items);

    void setRefreshing(boolean yesOrNo);

    @Override
    Context getContext();
}
