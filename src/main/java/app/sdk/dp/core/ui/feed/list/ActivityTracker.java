package app.sdk.dp.core.ui.feed.list;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.util.HashMap;
import java.util.Map;

/** What a news feed load asks for: the widget's params, the category and the tag of the page. */
public class ActivityTracker {
    public DPWidgetNewsParams newsParams;
    public String category;
    public String tag;

    /** The request's extra values: end_type (outside or inside) when params are set. */
    public Map<String, Object> getRequestExtras() {
        Map<String, Object> extra = new HashMap<>();
        if (newsParams != null) {
            extra.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
        }
        return extra;
    }
}
