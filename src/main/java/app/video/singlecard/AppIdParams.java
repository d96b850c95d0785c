package app.video.singlecard;

import com.google.gson.annotations.SerializedName;

/** The content SDK's config file: site, partner, secure key and app id. */
public class AppIdParams {
    @SerializedName("site_id")
    public String siteId;
    @SerializedName("partner")
    public String partner;
    @SerializedName("secure_key")
    public String secureKey;
    @SerializedName("app_id")
    public String appId;

    @Override
    public String toString() {
        return "AppIdParams{siteId=" + siteId + ", partner=" + partner + ", appId=" + appId + "}";
    }
}
