/*
 * Base ad loader that creates its native ad object from the SDK's ad manager using the shared
 * application context. Subclasses build a slot in requestAd and send it through adNative. loadAd
 * logs and returns when adNative is null instead of passing on to the superclass.
 */
package ad.ob.loader;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoadCallbacks;
import app.ad.feed.model.AdParamsBuilder;

/**
 * <p>
 * Ob 广告加载器基类
 */
public abstract class AbstractObLoader extends AdLoadCallbacks {
    public TTObNative adNative;

    public AbstractObLoader(AdDrawSession drawSession) {
        super(drawSession);
        adNative = TTObSdk.getAdManager().createObNative(InnerManager.getContext());
    }

    @Override
    public void onAdResult(AdParamsBuilder adParams, AdResult adResult) {

    }

    @Override
    public void loadAd() {
        if (adNative == null) {
            LG.d("AdLog-ObLoaderAbs", "ob ad load error: ttAdNative = null");
            return;
        }
        super.loadAd();
    }
}
