package app.dp.sdk.core.host.draw;

import com.bytedance.sdk.dp.utils.InnerManager;

import app.tnc.util.ScreenUtils2;

/** Size of the full-screen (draw) ads: the screen's height in dp less the given offset. */
public final class DrawAdSizeHelper {
    public static int getAdHeight(int offset) {
        return ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(InnerManager.getContext())) - offset;
    }
}
