// Stand-in helper for the Baidu Mobads SDK stand-ins in this package: the main-thread handler they report on.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class BaiduAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
}
