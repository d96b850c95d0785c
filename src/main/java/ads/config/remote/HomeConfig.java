/*
 * Settings for the "home" section. It adds an on flag, a super-on flag, a count limit, an
 * automatic interval, a ranged interval, a first-time value and a list of landing styles to the
 * BaseConfig integers. Every value is a plain field set by Gson or by its setter, with no checks
 * or derived values. So a zero, negative or missing value passes through unchanged to whatever
 * code reads it.
 */
package ads.config.remote;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import app.common.data.types.range.value.RangeValue;

public final class HomeConfig extends BaseConfig {

    @SerializedName("home_on")
    private int on;

    @SerializedName("home_styles")
    private List<AdLandingConfig> styles;

    @SerializedName("home_num_limit")
    private int numLimit;

    @SerializedName("home_auto_interval")
    private int autoInterval;

    /**
     * Unlike the integer settings, interval is an object and has no default, so it is null when
     * home_interval is missing.
     */
    @SerializedName("home_interval")
    private RangeValue interval;

    @SerializedName("home_super_on")
    private int superOn;

    @SerializedName("home_first_time")
    private int firstTime;

    /**
     * After BaseConfig's defaults run, on is 1, numLimit is 50 and autoInterval is 2. superOn and
     * firstTime keep the int default 0 when their keys are absent.
     */
    public HomeConfig() {
        on = 1;
        numLimit = 50;
        autoInterval = 2;
    }

    public final int getNumLimit() {
        return numLimit;
    }

    public final void setNumLimit(int i) {
        numLimit = i;
    }

    public final int getAutoInterval() {
        return autoInterval;
    }

    public final void setAutoInterval(int i) {
        autoInterval = i;
    }

    public final RangeValue getInterval() {
        return interval;
    }

    public final void setInterval(RangeValue rangeValue) {
        interval = rangeValue;
    }

    public final int getFirstTime() {
        return firstTime;
    }

    public final void setFirstTime(int i) {
        firstTime = i;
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

    public final int getOn() {
        return on;
    }

    public final void setOn(int i) {
        on = i;
    }
}
