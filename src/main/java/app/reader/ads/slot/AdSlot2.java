/*
 * Ad slot contract: three SlotSet getters, initialize taking a context and an ItemList, and load,
 * show and interstitial calls that each take an activity and a container view.
 */
package app.reader.ads.slot;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.config.model.ItemList;
import app.config.model.SlotSet;
import app.core.model.ValueCallback2;

public interface AdSlot2 {
    SlotSet getPrimarySlot();

    SlotSet getSecondarySlot();

    SlotSet getTertiarySlot();

    void initialize(Context context, ItemList config);

    /**
     * Results come back asynchronously through the Boolean callback, not as a return value.
     */
    void loadAd(FragmentActivity act, ViewGroup container, ValueCallback2<Boolean> callback);

    void showAd(FragmentActivity act, ViewGroup container, ValueCallback2<Boolean> callback);

    void showInterstitial(FragmentActivity act, ViewGroup container, ValueCallback2<Boolean> callback);
}
