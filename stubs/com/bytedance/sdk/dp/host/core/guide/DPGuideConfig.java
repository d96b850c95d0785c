// Stand-in for the content SDK's guide configuration.
package com.bytedance.sdk.dp.host.core.guide;

import androidx.annotation.IntDef;

public final class DPGuideConfig {
    public static final int TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3;

    @IntDef({TOP, BOTTOM, LEFT, RIGHT})
    public @interface Position {}
}
