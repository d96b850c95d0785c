// Stand-in for the content SDK's live service interface.
package com.bytedance.sdk.dp;

public interface IDPLiveService {
    boolean isLiveInited();

    void registerLiveListener(ILiveListener listener);

    void setPersonalRec(boolean enable);
}
