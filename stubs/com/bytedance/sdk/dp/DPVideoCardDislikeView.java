// Stand-in for the content SDK's video card dislike view (none without the SDK).
package com.bytedance.sdk.dp;

import android.view.View;

public abstract class DPVideoCardDislikeView {
    public abstract View getDislikeView();

    public abstract boolean showDislikeWindow(View anchor, DislikeCallback callback);

    public interface DislikeCallback {
        void onDislike();
    }
}
