/*
 * Re-exports five layout resource ids from the generated R class as static constants, some renamed
 * into camelCase from their snake-case resource names.
 */
package app.res.ids;

import com.ginkgo.android.R;

public final class LayoutResources {
    public static final int dialog_action_sheet = R.layout.dialog_action_sheet;
    public static final int episodeDialog = R.layout.episode_dialog;
    public static final int itemVideoCover = R.layout.item_video_cover;
    public static final int item_action_menu = R.layout.item_action_menu;
    public static final int loadMoreLayout = R.layout.load_more_layout;
}
