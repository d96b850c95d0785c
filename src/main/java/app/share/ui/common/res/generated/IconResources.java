/*
 * Gives the share menu's action icons names in this package; each constant is the same drawable id
 * as the app's R class holds, so both names refer to one resource and stay equal.
 */
package app.share.ui.common.res.generated;

import com.ginkgo.android.R;

/** Icons of the share menu's actions. */
public final class IconResources {
    public static final int ic_action_me = R.drawable.ic_action_me;
    public static final int ic_action_report = R.drawable.ic_action_report;
    public static final int ic_action_copy_link = R.drawable.ic_action_copy_link;
    public static final int ic_action_dislike = R.drawable.ic_action_dislike;
    public static final int ic_action_privacy_setting = R.drawable.ic_action_privacy_setting;
    public static final int ic_action_block = R.drawable.ic_action_block;
    public static final int ic_action_share = R.drawable.ic_action_share;
}
