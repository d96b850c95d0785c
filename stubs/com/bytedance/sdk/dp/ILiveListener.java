// Stand-in for the content SDK's live init listener.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean success);
}
