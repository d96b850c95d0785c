package app.sdk.host.core.shared.view.livecard;

import android.view.View;

import com.bytedance.sdk.dp.utils.service.ServiceManager;

import app.live.impl.LiveService;
import app.live.impl.LiveViewCallback;

/**
 * The live plugin's view of one live slot (the {@link LiveService} of the service registry): {@link #load} attaches
 * it and asks whether live is enabled (the callback) and ready (the fallback callback).
 */
public class ActivityHelper {
    private final View view;
    private LiveViewCallback<Boolean> callback;
    private LiveViewCallback<Boolean> fallbackCallback;

    private ActivityHelper(View view) {
        this.view = view;
    }

    /** The live plugin's view of the slot; null when the plugin gives none. */
    public static ActivityHelper create(String slot) {
        return new ActivityHelper(service().getView(slot));
    }

    /** The view that an earlier bind made. */
    public static ActivityHelper attach(View view) {
        return new ActivityHelper(view);
    }

    public View getView() {
        return view;
    }

    public void setCallback(LiveViewCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void setFallbackCallback(LiveViewCallback<Boolean> callback) {
        this.fallbackCallback = callback;
    }

    public void load() {
        LiveService service = service();
        service.attachView(view);
        if (callback != null) service.requestLiveEnabled(callback);
        if (fallbackCallback != null) service.requestLiveReady(fallbackCallback);
    }

    private static LiveService service() {
        return ServiceManager.getInstance().getService(LiveService.class);
    }
}
