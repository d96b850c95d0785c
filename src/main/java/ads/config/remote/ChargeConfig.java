/*
 * Settings for the "charge" section: an on flag, a super-on flag and a list of landing styles, on
 * top of the shared BaseConfig integers.
 */
package ads.config.remote;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class ChargeConfig extends BaseConfig {

    @SerializedName("charge_on")
    private int on;

    /**
     * No default is set here, so getStyles returns null when charge_styles is absent from the
     * JSON.
     */
    @SerializedName("charge_styles")
    private List<AdLandingConfig> styles;

    @SerializedName("charge_super_on")
    private int superOn;

    /**
     * BaseConfig's constructor runs first, then both flags are set to 1, so a section with no
     * charge_on or charge_super_on key reads as 1 for each.
     */
    public ChargeConfig() {
        on = 1;
        superOn = 1;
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
