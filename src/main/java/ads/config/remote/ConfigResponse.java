package ads.config.remote;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class ConfigResponse {

    @oooooo0O("marketing_config")
    private AppConfig marketingConfig;

    @oooooo0O("modify_version")
    private int modifyVersion;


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
