package app.sdk.content.core.feature.live;

import android.content.Context;

/** The content SDK's live plugin, found through its service registry: it makes the live views. */
public interface LiveService {
    LiveView createView(Context context, String category, String channelType);
}
