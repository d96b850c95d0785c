// Stand-in for the content SDK's DPLikeButton (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;


public class DPLikeButton extends android.widget.ImageView {
    public DPLikeButton(Context context) { super(context); }
    public DPLikeButton(Context context, AttributeSet attrs) { super(context, attrs); }

}
