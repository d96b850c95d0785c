/*
 * Requests self-rendered feed ads, three per request, with an accepted image size taken from the
 * slot config or a fixed default.
 */
package ad.ob.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ad.feed.model.AdDrawSession;

/**
 * <p>
 * 自渲染-信息流广告加载器
 */
public class FeedLoader extends AbstractObLoader {
    public FeedLoader(AdDrawSession drawSession) {
        super(drawSession);
    }

    @Override
    public void requestAd() {
        int width;
        int height;
        // Only a 0 by 0 config selects the default 375 by 211; if just one side is 0, that 0 is
        // sent as given.
        if (adSlotConfig.getWidth() == 0 && adSlotConfig.getHeight() == 0) {
            width = 375;
            height = 211;
        } else {
            width = adSlotConfig.getWidth();
            height = adSlotConfig.getHeight();
        }
        // Sets the image size rather than an express view size, unlike the express loaders.
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(adSlotConfig.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setObCount(3)
                .build();

        adNative.loadFeedOb(slot, new TTObNative.FeedObListener() {});
    }
}
