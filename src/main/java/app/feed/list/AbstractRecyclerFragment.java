package app.feed.list;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

/** How the author page was opened: from which source, in which scene, with the draw page's params. */
public class AbstractRecyclerFragment {
    public int sourceType = 1;
    public String scene;
    public DPWidgetDrawParams drawParams;
}
