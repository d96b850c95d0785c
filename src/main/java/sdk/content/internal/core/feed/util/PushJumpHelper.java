/*
 * Opens a news detail screen for a pushed article after checking that the widget parameters and
 * their push group id are present.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.utils.LG;

import app.feed.ad.list.RelatedNewsBuilder;

public class PushJumpHelper {

    public static void jumpToNewsDetail(DPWidgetNewsParams params) {
        if (params == null) {
            LG.e("PushHelper", "push error1: DPWidgetNewsParams=null");
            return;
        }
        if (TextUtils.isEmpty(params.mPushGroupId)) {
            LG.e("PushHelper", "push error2: group_id=null");
            return;
        }
        LG.e("PushHelper", "push news jump successful: " + params.mPushGroupId);

        // The builder carries no data list; the push group id goes in as its tag and the full
        // params are attached for the detail screen.
        RelatedNewsBuilder relatedNewsBuilder = RelatedNewsBuilder.create();
        relatedNewsBuilder.setSequenceInfo(false, 0L);
        relatedNewsBuilder.setCategory(params.mChannelCategory);
        relatedNewsBuilder.setData(null);
        relatedNewsBuilder.setTag(params.mPushGroupId);
        relatedNewsBuilder.setNewsParams(params);

        DPNewsDetailActivity.oOo0oooO(relatedNewsBuilder);
    }
}
