/*
 * Read-only link settings: three strings that Gson fills from JSON keys, with no setters. After
 * construction, values change only by reflection, such as Gson's.
 */
package ads.config.remote;

import com.google.gson.annotations.SerializedName;
import app.codec2.DecryptKt;

public final class LinkConfig {

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("openDelay")
    private final String openDelay;

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;
    /**
     * The two URLs default to empty strings, and openDelay defaults to the value returned by
     * DecryptKt.decryptString. Gson overwrites any of them whose key is present.
     */
    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = DecryptKt.decryptString(new byte[]{}, 101);
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }

    public final String getOpenDelay() {
        return openDelay;
    }
}
