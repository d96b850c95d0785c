package ads.config.remote;

import java.util.List;
import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;
import app.common.data.types.range.value.RangeValue;

public final class UnlockConfig extends BaseConfig {

    @oooooo0O("unlock_on")
    private int on;

    @oooooo0O("unlock_num_limit")
    private int numLimit;

    @oooooo0O("unlock_rate")
    private RangeValue rate;

    @oooooo0O("unlock_styles")
    private List<AdLandingConfig> styles;

    @oooooo0O("unlock_first_time")
    private int firstTime;

    @oooooo0O("unlock_super_on")
    private int superOn;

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
