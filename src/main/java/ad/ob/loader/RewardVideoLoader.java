/*
 * Requests a reward video ad from a slot that sets the code id, deep link support and an express
 * view size. Unlike the feed loaders it sets no ad count.
 */
package ad.ob.loader;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ad.feed.model.AdDrawSession;
import app.tnc.util.ScreenUtils2;

/**
 * <p>
 * 激励视频广告加载器
 */
public class RewardVideoLoader extends AbstractObLoader {
    public RewardVideoLoader(AdDrawSession drawSession) {
        super(drawSession);
    }

    @Override
    public void requestAd() {
        // Builds the slot from createSlotBuilder, which returns an unbuilt builder so a subclass
        // can add settings before build.
        TTObSlot slot = createSlotBuilder().build();
        adNative.loadRewardVideoOb(slot, new TTObNative.RewardVideoObListener() {});
    }

    public TTObSlot.Builder createSlotBuilder() {
        int width;
        int height;
        // Only a 0 by 0 config falls back to the screen width and height through px2dp; any other
        // pair is sent as configured, a lone 0 included.
        if (adSlotConfig.getWidth() == 0 && adSlotConfig.getHeight() == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2
                    .getScreenWidth(InnerManager.getContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2
                    .getScreenHeight(InnerManager.getContext()));
        } else {
            width = adSlotConfig.getWidth();
            height = adSlotConfig.getHeight();
        }

        return new TTObSlot.Builder()
                .setCodeId(adSlotConfig.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height);
    }
}
