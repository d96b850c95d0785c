// Stand-in for the content SDK's favourite-videos page of the user profile (its video grid is the SDK's own):
// a plain empty page.
package com.bytedance.sdk.dp.proguard.ag;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;

import app.feed.viewmodel.FeedViewModel;
import app.media.sdk.core.framework.mvvm.base.AdSlot2;

public class b extends AdSlot2<FeedViewModel, DPWidgetUserProfileParam> {
    public b() {
    }

    public b(boolean fixedSize, String source) {
    }

    @Override
    public Object getLayoutId() {
        return new FrameLayout(getContext());
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void observeData() {
    }
}
