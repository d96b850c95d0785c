// Stand-in for the content SDK's DPRoundImageView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPRoundImageView extends android.widget.ImageView {
    public DPRoundImageView(Context context) { super(context); }
    public DPRoundImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCornerRadius(int r) {}
    public void setCornerTopLeftRadius(int r) {}
    public void setCornerTopRightRadius(int r) {}
    public void setCornerBottomLeftRadius(int r) {}
    public void setCornerBottomRightRadius(int r) {}
}
