/*
 * Settings for the "wifi" section: an on flag, a super-on flag and landing styles, added to the
 * shared BaseConfig integers.
 */
package ads.config.remote;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class WifiConfig extends BaseConfig {

    @SerializedName("wifi_on")
    private int on;

    @SerializedName("wifi_styles")
    private List<AdLandingConfig> styles;

    @SerializedName("wifi_super_on")
    private int superOn;

    /**
     * Only on is given a default, 1. superOn stays 0 and styles stays null when their keys are
     * missing, while BaseConfig still supplies its own defaults.
     */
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
