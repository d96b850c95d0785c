/*
 * Plain state for a banner: its entries, the selected index starting at 0, and exposure flags kept
 * per index.
 */
package app.article.detail.holder;

import com.bytedance.sdk.dp.host.core.view.DPBanner;

import java.util.HashMap;
import java.util.List;

public class BannerDataHolder {
    public List<DPBanner.o0O0O00> banners;
    public int selectedIndex = 0;
    public HashMap<Integer, Boolean> exposureMap = new HashMap<>();

    public BannerDataHolder(List<DPBanner.o0O0O00> banners) {
        this.banners = banners;
    }
}
