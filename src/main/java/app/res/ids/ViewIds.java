/*
 * Re-exports twenty-seven view ids from the generated R class as static constants that callers use
 * in place of the R fields.
 */
package app.res.ids;

import com.ginkgo.android.R;

public final class ViewIds {
    /**
     * The action_ constants keep their resource names unchanged; they cover the action item and
     * action sheet ids.
     */
    public static final int action_item_icon = R.id.action_item_icon;
    public static final int action_item_root = R.id.action_item_root;
    public static final int action_item_text = R.id.action_item_text;
    public static final int action_sheet_background = R.id.action_sheet_background;
    public static final int action_sheet_dismiss = R.id.action_sheet_dismiss;
    public static final int action_sheet_list = R.id.action_sheet_list;
    public static final int action_sheet_title = R.id.action_sheet_title;
    /**
     * From here on, each constant is the camelCase form of its snake-case id: atTitleText maps to
     * at_title_text, favoriteCountText to favorite_count_text.
     */
    public static final int atTitleText = R.id.at_title_text;
    public static final int authorRow = R.id.author_row;
    public static final int authorText = R.id.author_text;
    public static final int backgroundLayout = R.id.background_layout;
    public static final int closeButton = R.id.close_button;
    public static final int coverImage = R.id.cover_image;
    public static final int durationText = R.id.duration_text;
    public static final int episodeContent = R.id.episode_content;
    public static final int episodeTitleText = R.id.episode_title_text;
    public static final int favoriteCountText = R.id.favorite_count_text;
    public static final int infoLayout = R.id.info_layout;
    public static final int interceptLayout = R.id.intercept_layout;
    public static final int outsideArea = R.id.outside_area;
    public static final int overlayLayout = R.id.overlay_layout;
    public static final int playCountText = R.id.play_count_text;
    /**
     * Each value is only an id, and one id can appear in several layouts, so a lookup finds
     * whichever view carries it in the layout searched.
     */
    public static final int recyclerView = R.id.recycler_view;
    public static final int refreshLayout = R.id.refresh_layout;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int titleText = R.id.title_text;
    public static final int videoCover = R.id.video_cover;
}
