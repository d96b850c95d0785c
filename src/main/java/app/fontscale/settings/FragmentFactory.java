/*
 * Contract for building settings Fragments by name or numeric id and for fetching string pairs and
 * media records. Each fetch returns nothing and hands its ApiResponse list to a ValueCallback2.
 */
package app.fontscale.settings;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.core.model.ApiResponse;
import app.core.model.ValueCallback2;
import app.auth.model.MediaRecord;
import app.auth.model.ParcelableStringPair;

public interface FragmentFactory {

    /**
     * Both this and isWidgetEnabled carry Kotlin's Deprecated annotation, whose message steers
     * callers to a custom app widget.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isLegacy();

    @kotlin.Deprecated(message = "please custom app widget")
    boolean isWidgetEnabled();

    boolean isLoaded();

    /**
     * Unlike isLoaded, the enabled state arrives through the callback rather than as a return
     * value.
     */
    void checkEnabled(ValueCallback2<Boolean> callback);

    Fragment createFragmentByName(String fragmentName, String configKey);

    void fetchPairs(int id, ValueCallback2<ApiResponse<List<ParcelableStringPair>>> callback);

    void queryMediaRecords(ParcelableStringPair pair, int count, ValueCallback2<ApiResponse<List<MediaRecord>>> callback);

    void fetchAllRecords(ValueCallback2<ApiResponse<List<MediaRecord>>> callback);

    void fetchRecords(int id, ValueCallback2<ApiResponse<List<MediaRecord>>> callback);

    Fragment createFragment(int fragmentId, String configKey);
}
