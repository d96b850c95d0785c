package app.sdk.host.core.shared.view.livecard;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.utils.service.ServiceManager;

import app.live.impl.LiveService;

/** A live channel view of the live plugin (the {@link LiveService} of the service registry), and the request that fills it. */
public class LiveChannelView {
    private final View view;

    private LiveChannelView(View view) {
        this.view = view;
    }

    /** A new live channel view of the given size; its view is null when the live plugin gives none. */
    public static LiveChannelView create(Context context, int width, int height) {
        return new LiveChannelView(service().createLiveView(context, width, height));
    }

    /** The live channel view that an earlier bind made. */
    public static LiveChannelView attach(View view) {
        return new LiveChannelView(view);
    }

    public View getView() {
        return view;
    }

    /** Has the live plugin show the channel in this view. */
    public void request(String channelId, String subTabPos, String parentChannelId, String id,
                        boolean showTitle, boolean showLottieAndTitle, boolean enterRoomOptim) {
        service().showLiveView(view, channelId, subTabPos, parentChannelId, id, showTitle, showLottieAndTitle, enterRoomOptim);
    }

    private static LiveService service() {
        return ServiceManager.getInstance().getService(LiveService.class);
    }
}
