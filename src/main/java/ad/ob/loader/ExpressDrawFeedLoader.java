/*
 * Requests express-rendered draw feed ads, three per request, sized from the slot config or else
 * from the screen.
 */
package ad.ob.loader;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.ad.feed.model.AdDrawSession;
import app.tnc.util.ScreenUtils2;

/**
 * <p>
 * 模板渲染-信息流广告加载器
 */
public class ExpressDrawFeedLoader extends AbstractObLoader {
    public ExpressDrawFeedLoader(AdDrawSession drawSession) {
        super(drawSession);
    }

    @Override
    public void requestAd() {
        int width;
        int height;
        // The fallback applies only when both sides are 0: a config of width 0 and height 300 is
        // sent as 0 by 300, while 0 by 0 becomes the screen width and height passed through px2dp.
        if (adSlotConfig.getWidth() == 0 && adSlotConfig.getHeight() == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(InnerManager.getContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(InnerManager.getContext()));
        } else {
            width = adSlotConfig.getWidth();
            height = adSlotConfig.getHeight();
        }

        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(adSlotConfig.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setObCount(3)
                .build();

        // Results go to the listener supplied by the superclass's expressListener.
        adNative.loadExpressDrawFeedOb(slot, expressListener());
    }
}
