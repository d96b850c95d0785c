package ads.config.remote;

import java.util.List;
import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class WifiConfig extends BaseConfig {

    @oooooo0O("wifi_on")
    private int on;

    @oooooo0O("wifi_styles")
    private List<AdLandingConfig> styles;

    @oooooo0O("wifi_super_on")
    private int superOn;

    public WifiConfig() {
        on = 1;
    }

    public final void setStyles(List<AdLandingConfig> list) {
        styles = list;
    }

    public final int getSuperOn() {
        return superOn;
    }

    public final void setSuperOn(int i) {
        superOn = i;
    }

    public final List<AdLandingConfig> getStyles() {
        return styles;
    }

    public final int getOn() {
        return on;
    }

    public final void setOn(int i) {
        on = i;
    }
}
