/*
 * Base for the per-feature sections (charge, home, lock, unlock, wifi), holding three integer
 * settings that every subclass reads from the same JSON keys.
 */
package ads.config.remote;

import com.google.gson.annotations.SerializedName;

public class BaseConfig {

    @SerializedName("pre_cache_on")
    private int preCacheOn;

    @SerializedName("cartoon_show_time")
    private int cartoonShowTime;

    @SerializedName("request_round")
    private int requestRound;

    /**
     * Gson calls this no-argument constructor before filling fields, so a missing
     * cartoon_show_time stays 3 and a missing request_round stays 1, while pre_cache_on falls back
     * to 0.
     */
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
