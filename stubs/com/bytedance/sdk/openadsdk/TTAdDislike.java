// Stand-in for the Pangle (CSJ) SDK's dislike dialog com.bytedance.sdk.openadsdk.TTAdDislike: showing it
// reports shown and then cancelled (a placeholder ad offers no reasons).
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int index, String reason, boolean enforce);
        void onCancel();
    }

    private DislikeInteractionCallback callback;

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) { this.callback = callback; }

    public void showDislikeDialog() {
        if (callback == null) return;
        callback.onShow();
        callback.onCancel();
    }
}
