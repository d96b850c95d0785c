/*
 * Shows a loaded feed ad through its AdLoader; call the setters first, then show(). The close hook
 * runs only when no loader is set or the loader reports an error, while clicks and shows are
 * ignored.
 */
package app.ad.presenter;

import android.app.Activity;
import android.content.Context;

import app.ad.feed.model.AdLoader;

/** Shows one loaded feed ad of a slot as an insert, and runs the close hook once it is done. */
public class AdPresenter {
    private Context context;
    private String slot;
    private AdLoader adLoader;
    private Runnable onClose;

    public void setContext(Context context) { this.context = context; }

    public void setSlot(String slot) { this.slot = slot; }

    public void setAdLoader(AdLoader adLoader) { this.adLoader = adLoader; }

    public void setOnClose(Runnable onClose) { this.onClose = onClose; }

    public void show() {
        if (adLoader == null) {
            close();
            return;
        }
        // A context that is not an Activity, or none at all, is passed on as null.
        adLoader.show(context instanceof Activity ? (Activity) context : null, new AdLoader.Listener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onError(int code, String message) {
                close();
            }
        });
    }

    /**
     * With no hook set, closing does nothing.
     */
    private void close() {
        if (onClose != null) onClose.run();
    }
}
