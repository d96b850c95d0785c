// Stand-in for the GDT (Tencent ads) SDK's video holder com.qq.e.ads.nativ.MediaView: a blank frame.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
