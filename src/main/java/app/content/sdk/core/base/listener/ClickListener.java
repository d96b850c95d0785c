package app.content.sdk.core.base.listener;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second click within 500 ms. */
public abstract class ClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) return;
        lastClick = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
