/*
 * Settings for the "lock" section. It adds an on flag, an out-new-on flag, a count limit, a ranged
 * rate, a first-time value and landing styles to the BaseConfig integers. The values are stored
 * exactly as given, with no range checks, so callers see zero, negative or missing values as they
 * are.
 */
package ads.config.remote;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import app.common.data.types.range.value.RangeValue;

public final class LockConfig extends BaseConfig {

    @SerializedName("lock_on")
    private int on;

    @SerializedName("out_new_on")
    private int outNewOn;

    @SerializedName("lock_num_limit")
    private int numLimit;

    /**
     * rate is an object without a default, so getRate returns null when lock_rate is absent.
     */
    @SerializedName("lock_rate")
    private RangeValue rate;

    @SerializedName("lock_styles")
    private List<AdLandingConfig> styles;

    @SerializedName("lock_first_time")
    private int firstTime;

    /**
     * With BaseConfig's defaults applied first, on becomes 1 and numLimit 50. outNewOn and
     * firstTime stay 0, and styles stays null, when their keys are missing.
     */
    public LockConfig() {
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

    public final int getOutNewOn() {
        return outNewOn;
    }

    public final void setOutNewOn(int i) {
        outNewOn = i;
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
