package app.content.feed.dp.core.config;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

/** Fills the values a video card's params left unset: an empty scene and empty ad code ids. */
public final class VideoCardParamsHelper {
    public static void applyDefaults(DPWidgetVideoCardParams params) {
        if (params == null) return;
        if (params.mScene == null) params.mScene = "";
        if (params.mVideoCardAdCodeId == null) params.mVideoCardAdCodeId = "";
        if (params.mVideoCardInnerAdCodeId == null) params.mVideoCardInnerAdCodeId = "";
        if (params.mVideoCardInnerNativeAdCodeId == null) params.mVideoCardInnerNativeAdCodeId = "";
    }
}
