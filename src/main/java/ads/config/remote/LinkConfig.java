package ads.config.remote;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;
import app.codec2.DecryptKt;

public final class LinkConfig {

    @oooooo0O("lotteUrl")
    private final String lotteUrl;

    @oooooo0O("openDelay")
    private final String openDelay;

    @oooooo0O("deepLinkUrl")
    private final String deepLinkUrl;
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
