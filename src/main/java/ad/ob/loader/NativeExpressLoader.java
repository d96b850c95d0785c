/*
 * Requests native express ads, making one separate SDK call per configured count, each asking for
 * three ads.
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
public class NativeExpressLoader extends AbstractObLoader {
    public NativeExpressLoader(AdDrawSession drawSession) {
        super(drawSession);
    }

    @Override
    public void requestAd() {
        // A count of 2 makes two loadNativeExpressAd calls; a count of 0 or less makes none.
        for (int i = 0; i < adSlotConfig.getCount(); i++) {
            loadNativeExpressAd();
        }
    }

    public final void loadNativeExpressAd() {
        int width;
        int height = 0;
        // When both sides are 0, the width falls back to the screen width through px2dp and the
        // height stays 0; otherwise both configured values are used as they are.
        if (adSlotConfig.getWidth() == 0 && adSlotConfig.getHeight() == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(InnerManager.getContext()));
        } else {
            width = adSlotConfig.getWidth();
            height = adSlotConfig.getHeight();
        }

        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(adSlotConfig.getCodeId())
                .setSupportDeepLink(true)
                .setObCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();

        adNative.loadNativeExpressOb(slot, expressListener());
    }
}
