package ads.config.remote;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public class BaseConfig {

    @oooooo0O("pre_cache_on")
    private int preCacheOn;

    @oooooo0O("cartoon_show_time")
    private int cartoonShowTime;

    @oooooo0O("request_round")
    private int requestRound;

    public BaseConfig() {
        cartoonShowTime = 3;
        requestRound = 1;
    }


    public final void setPreCacheOn(int i) {
        preCacheOn = i;
    }

    public final int getCartoonShowTime() {
        return cartoonShowTime;
    }

    public final void setRequestRound(int i) {
        requestRound = i;
    }

    public final int getPreCacheOn() {
        return preCacheOn;
    }

    public final void setCartoonShowTime(int i) {
        cartoonShowTime = i;
    }

    public final int getRequestRound() {
        return requestRound;
    }

}
