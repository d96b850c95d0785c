// Stand-in for the content SDK's DPPageFlipper: the dislike dialog's page host, showing the pages its callback makes.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.news.popup.ListHost;

public class DPPageFlipper extends android.widget.FrameLayout implements ListHost {
    public DPPageFlipper(Context context) { super(context); }
    public DPPageFlipper(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void attach(int count, ListHostCallback callback, boolean isStopScrolling) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View page = callback.getChildAt(i);
            if (page != null) addView(page);
        }
    }

    @Override
    public int getAnchorOffset(int position) {
        View page = getChildAt(position);
        return page == null ? 0 : page.getTop();
    }
}
