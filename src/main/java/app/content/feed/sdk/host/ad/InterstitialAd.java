package app.content.feed.sdk.host.ad;

import android.app.Activity;

/** An interstitial ad ready to show over the activity. */
public interface InterstitialAd {
    void show(Activity activity);
}
