// Stand-in for the content SDK's native data item.
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    interface Image {
        String getUri();
        String getUrl();
        int getHeight();
        int getWidth();
    }

    interface DPNativeDataListener {
        void onDPNativeDataLoad(List<IDPNativeData> list);
        void onDPError(int code, String msg);
    }
}
