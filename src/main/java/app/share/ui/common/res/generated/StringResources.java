/*
 * Gives the share menu's action titles, and the title of the action sheet, names in this package;
 * each constant equals the app's R string id, and block and unblock are two separate strings.
 */
package app.share.ui.common.res.generated;

import com.ginkgo.android.R;

/** Titles of the share menu's actions. */
public final class StringResources {
    public static final int action_me = R.string.action_me;
    public static final int action_report = R.string.action_report;
    public static final int action_copy_link = R.string.action_copy_link;
    public static final int action_dislike = R.string.action_dislike;
    public static final int action_privacy_setting = R.string.action_privacy_setting;
    public static final int action_block = R.string.action_block;
    public static final int action_unblock = R.string.action_unblock;
    public static final int action_share = R.string.action_share;
    public static final int action_sheet_title = R.string.action_sheet_title;
}
