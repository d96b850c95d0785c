package app.sdk.content.core.feature.live;

import android.view.View;

/** A live stream view made by the live plugin. */
public interface LiveView {
    View getView();

    void setStreamUrl(String url);

    void play();

    void pause();

    void setCallback(LiveViewCallback<?> callback);
}
