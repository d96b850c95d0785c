/*
 * Reads a Pangle express ad's title through the material parser, and its media extra info. A null
 * ad gives a null title and an empty extras map.
 */
package app.ads.pangle.nativead;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Collections;
import java.util.Map;

import app.ads.sdk.pangle.parse.material.AdMaterial;
import app.ads.sdk.pangle.parse.material.AdMaterialParser;

/** Reads the title and the extra info of a Pangle express ad. */
final class AdLoaderApi {
    private AdLoaderApi() {
    }

    static String getTitle(TTNativeExpressAd ad) {
        AdMaterial material = ad == null ? null : AdMaterialParser.INSTANCE.parse(ad);
        // Also null when parsing yields no material.
        return material == null ? null : material.getTitle();
    }

    static Map<String, Object> getExtras(TTNativeExpressAd ad) {
        return ad == null ? Collections.emptyMap() : ad.getMediaExtraInfo();
    }
}
