// Stand-in for the content SDK's DPDislikeDialogLinear (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPDislikeDialogLinear extends android.widget.LinearLayout {
    public DPDislikeDialogLinear(Context context) { super(context); }
    public DPDislikeDialogLinear(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setListener(o0O0O00 l) {}
    public void setListenerView(View v) {}
    public interface o0O0O00 { void a(); }
}
