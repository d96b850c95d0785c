package live.card.presenter;

import com.bytedance.sdk.dp.utils.LG;

/**
 * Reports the live card list's timings: an item's stay on screen (item id, stay, longest stay) and a page
 * request's (elapsed time, request kind, error code), each with the scene.
 */
public class AbstractRecyclerFragment {
    public void report(long id, long value, long extra, String scene) {
        LG.d("LiveCardReporter", "report: id = " + id + ", value = " + value + ", extra = " + extra + ", scene = " + scene);
    }
}
