// Stand-in for the content SDK's DPCircleImage (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPCircleImage extends android.widget.ImageView {
    public DPCircleImage(Context context) { super(context); }
    public DPCircleImage(Context context, AttributeSet attrs) { super(context, attrs); }

}
