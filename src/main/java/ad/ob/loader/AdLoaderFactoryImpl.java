/*
 * Picks the ad loader for an ad style code, each built on the same draw session.
 */
package ad.ob.loader;

import com.bytedance.sdk.dp.IDPAdListener;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoaderFactory;
import app.ad.feed.model.AdLoadCallbacks;

/**
 * <p>
 * 广告加载器工厂
 */
public class AdLoaderFactoryImpl implements AdLoaderFactory {
    @Override
    public AdLoadCallbacks createLoader(boolean isLoadOb, int adStyle, AdDrawSession drawSession, IDPAdListener adListener) {
        AdLoadCallbacks callbacks = null;
        // Only styles 1, 2, 3 and 5 have a loader; any other value, 4 included, returns null, so
        // callers must check for it.
        if (adStyle == 1) {
            callbacks = new ExpressDrawFeedLoader(drawSession);
        } else if (adStyle == 2) {
            callbacks = new NativeExpressLoader(drawSession);
        } else if (adStyle == 3) {
            callbacks = new FeedLoader(drawSession);
        } else if (adStyle == 5) {
            callbacks = new RewardVideoLoader(drawSession);
        }

        return callbacks;
    }
}
