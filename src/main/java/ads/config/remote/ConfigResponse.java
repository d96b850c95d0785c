/*
 * Top-level response that Gson fills from JSON, pairing a marketing_config object, read as
 * AppConfig, with an integer modify_version.
 */
package ads.config.remote;

import com.google.gson.annotations.SerializedName;

public final class ConfigResponse {

    /**
     * Stays null when the response carries no marketing_config key.
     */
    @SerializedName("marketing_config")
    private AppConfig marketingConfig;

    @SerializedName("modify_version")
    private int modifyVersion;


    /**
     * A response without modify_version reads as -1 rather than 0, so an absent version can be
     * told apart from a real 0.
     */
    public ConfigResponse() {
        modifyVersion = -1;
    }


    public final AppConfig getMarketingConfig() {
        return marketingConfig;
    }


    public final int getModifyVersion() {
        return modifyVersion;
    }

    public final void setModifyVersion(int i) {
        modifyVersion = i;
    }

    public final void setMarketingConfig(AppConfig appConfig) {
        marketingConfig = appConfig;
    }



}
