/*
 * Handle on one created live view: its View, title, refresh, pause and callback-driven destroy.
 */
package app.live.impl;

import android.view.View;

import androidx.annotation.NonNull;

public interface LiveView {
    @NonNull
    View getView();

    void setTitle(@NonNull String title);

    void refresh();

    void pause();

    void destroy(LiveViewCallback<Void> callback);
}
