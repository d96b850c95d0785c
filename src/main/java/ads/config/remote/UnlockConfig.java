/*
 * Settings for the "unlock" section. It adds an on flag, a super-on flag, a count limit, a ranged
 * rate, a first-time value and landing styles to the BaseConfig integers. It mirrors LockConfig
 * except that it has superOn where LockConfig has outNewOn. It performs no validation, so values
 * are used as received.
 */
package ads.config.remote;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import app.common.data.types.range.value.RangeValue;

public final class UnlockConfig extends BaseConfig {

    @SerializedName("unlock_on")
    private int on;

    @SerializedName("unlock_num_limit")
    private int numLimit;

    /**
     * rate has no default and is null when unlock_rate is missing, unlike the integer settings,
     * which fall back to numbers.
     */
    @SerializedName("unlock_rate")
    private RangeValue rate;

    @SerializedName("unlock_styles")
    private List<AdLandingConfig> styles;

    @SerializedName("unlock_first_time")
    private int firstTime;

    @SerializedName("unlock_super_on")
    private int superOn;

    /**
     * After BaseConfig's constructor, on is set to 1 and numLimit to 50. firstTime and superOn
     * remain 0, and styles remains null, unless the JSON supplies them.
     */
    public UnlockConfig() {
        on = 1;
        numLimit = 50;
    }

    public final int getFirstTime() {
        return firstTime;
    }

    public final void setFirstTime(int i) {
        firstTime = i;
    }

    public final int getNumLimit() {
        return numLimit;
    }

    public final void setNumLimit(int i) {
        numLimit = i;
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

    public final void setStyles(List<AdLandingConfig> list) {
        styles = list;
    }

    public final RangeValue getRate() {
        return rate;
    }

    public final void setRate(RangeValue rangeValue) {
        rate = rangeValue;
    }

    public final int getOn() {
        return on;
    }

    public final void setOn(int i) {
        on = i;
    }
}
