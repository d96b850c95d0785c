/*
 * Adapts a BaseNativeData to DPBanner.o0O0O00 by reading its mFeed field through Reflector,
 * resolving the class by name with this class's loader. A reflection failure is printed and yields
 * null.
 */
package app.article.detail.holder;

import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.utils.Reflector;

import app.feed.item.FeedItem;

public class NativeDataWrapper implements DPBanner.o0O0O00<FeedItem> {
    public BaseNativeData nativeData;

    public NativeDataWrapper(BaseNativeData nativeData) {
        this.nativeData = nativeData;
    }

    public FeedItem o0O0O00() {
        try {
            return Reflector.on("com.bytedance.sdk.dp.host.core.bunative.BaseNativeData", true, getClass().getClassLoader()).field("mFeed").get(nativeData);
        } catch (Reflector.DPReflectedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
