/*
 * Gathers int resource ids under one class. Nine attribute ids are fixed in a static initializer,
 * and nested holder classes copy ids from the imported R class, grouped by kind: animations,
 * colors, dimensions, drawables, layouts, strings and view ids. Callers only read fields, as in
 * AppResources.ViewIds.title; nothing is computed, no state changes and no call order is needed.
 * Several ids can be reached under more than one name, within one holder or across holders such as
 * ViewIds and id. Each of those names reads R on its own, so editing one alias leaves the others
 * as they were.
 */
package app.res.ids;

import com.ginkgo.android.R;

/**
 * Holds nine attribute ids as static finals. They are assigned in the static block rather than at
 * declaration, so they are not compile-time constants and javac will not inline them into callers.
 *
 * Its nested classes name the R resources by kind.
 */
public final class AppResources {
	/**
	 * Blank finals: each of the nine must be assigned exactly once before the static initializer
	 * finishes, so adding a field here means adding its assignment in the static block, or the
	 * class will not compile.
	 */
	public static final int attr1;
	public static final int attr2;
	public static final int attr3;
	public static final int attr4;
	public static final int attr5;
	public static final int attr6;
	public static final int attr7;
	public static final int attr8;
	public static final int attr9;

	static {
		// The nine values are the consecutive integers 2130772075 through 2130772083, each used
		// once with no gaps, but not in field order: attr2 holds the lowest and attr3 the highest.
		// No attribute id can be derived from another by a fixed offset.
		attr1 = 2130772079;
		attr2 = 2130772075;
		attr3 = 2130772083;
		attr4 = 2130772080;
		attr5 = 2130772082;
		attr6 = 2130772076;
		attr7 = 2130772078;
		attr8 = 2130772081;
		attr9 = 2130772077;
	}

    /**
     * Holds two R.anim ids. Animations and the lower-case anim holder hold more animation ids
     * under other names, and none of the three holders repeats an R field of another, so a search
     * for an animation must cover all three.
     */
    public static final class AnimResources {
        public static final int flipIn = R.anim.flip_in;
        public static final int flipOut = R.anim.flip_out;
    }

    /**
     * Four R.anim fields, none shared with AnimResources or anim. slideIn and slideOut read
     * R.anim.slide_in and R.anim.slide_out, which are different fields from anim.slide_in_up and
     * anim.slide_out_down.
     */
    public static final class Animations {
        public static final int iconAnimation = R.anim.icon_animation;
        public static final int slideIn = R.anim.slide_in;
        public static final int slideOut = R.anim.slide_out;
        public static final int zoneAnimation = R.anim.zone_animation;
    }

    /**
     * Its one drawable id sits outside DrawableResources, so code that looks for a drawable id
     * must check this holder as well.
     */
    public static final class BackgroundResources {
        public static final int SMALL_VIDEO_BACKGROUND = R.drawable.small_video_background;
    }

    /**
     * Seven R.color ids. tabTextNormal and tabTextSelected here read R.color, while fields of the
     * same names in DrawableResources read R.drawable, so the two pairs are different ids and must
     * be qualified by their holder.
     */
    public static final class ColorResources {
        public static final int linkColor = R.color.link_color;
        public static final int news_title_read = R.color.news_title_read;
        public static final int news_title_unread = R.color.news_title_unread;
        public static final int tabDivider = R.color.tab_divider;
        public static final int tabTextNormal = R.color.tab_text_normal;
        /**
         * tabTextNormalColor reads R.color.tab_text_normal_color, a different R field from
         * tabTextNormal, so the two can differ even though their names overlap.
         */
        public static final int tabTextNormalColor = R.color.tab_text_normal_color;
        public static final int tabTextSelected = R.color.tab_text_selected;
    }

    /**
     * Twenty-two R.dimen ids. Several come as a normal and a larger form, such as cover_width and
     * cover_width_large or smallCoverHeight and smallCoverHeightXl. Each form is its own R field,
     * so a change to one size leaves its partner unchanged.
     */
    public static final class DimenResources {
        public static final int arrowMinMargin = R.dimen.arrow_min_margin;
        /**
         * The xl forms are spelled both ways in this holder, with an _xl suffix here and an Xl
         * suffix in names such as smallCoverWidthXl, so a rename or search must cover both
         * spellings.
         */
        public static final int article_count_icon_size_xl = R.dimen.article_count_icon_size_xl;
        public static final int article_count_text_size_xl = R.dimen.article_count_text_size_xl;
        public static final int cover_height = R.dimen.cover_height;
        public static final int cover_height_large = R.dimen.cover_height_large;
        public static final int cover_width = R.dimen.cover_width;
        public static final int cover_width_large = R.dimen.cover_width_large;
        public static final int dislike_arrow_offset = R.dimen.dislike_arrow_offset;
        public static final int dislike_edge_inset = R.dimen.dislike_edge_inset;
        public static final int dislike_margin = R.dimen.dislike_margin;
        public static final int item_divider_size = R.dimen.item_divider_size;
        public static final int item_scroll_offset = R.dimen.item_scroll_offset;
        /**
         * largeCoverHeight reads R.dimen.large_cover_height, a different R field from
         * cover_height_large above despite the similar names; the two are not interchangeable.
         */
        public static final int largeCoverHeight = R.dimen.large_cover_height;
        public static final int newsTabTextSize = R.dimen.news_tab_text_size;
        public static final int pageFlipperMargin = R.dimen.page_flipper_margin;
        public static final int pageFlipperWidth = R.dimen.page_flipper_width;
        public static final int related_title_text_size_large = R.dimen.related_title_text_size_large;
        public static final int smallCoverHeight = R.dimen.small_cover_height;
        public static final int smallCoverHeightXl = R.dimen.small_cover_height_xl;
        public static final int smallCoverWidth = R.dimen.small_cover_width;
        public static final int smallCoverWidthXl = R.dimen.small_cover_width_xl;
        public static final int titleTextSizeXl = R.dimen.title_text_size_xl;
    }

    /**
     * Seventeen fields, sixteen of which read R.drawable; the remaining one reads R.color, so not
     * every id in this holder is a drawable id.
     */
    public static final class DrawableResources {
        public static final int CARD_BACKGROUND_COLOR = R.drawable.card_background_color;
        public static final int bgCtaDefault = R.drawable.bg_cta_default;
        public static final int bgCtaHighlight = R.drawable.bg_cta_highlight;
        public static final int bgMusic = R.drawable.bg_music;
        public static final int card_background = R.drawable.card_background;
        public static final int drawBoxContent = R.drawable.draw_box_content;
        public static final int errorBackground = R.drawable.error_background;
        public static final int errorButtonText = R.drawable.error_button_text;
        public static final int errorTipColor = R.drawable.error_tip_color;
        /**
         * Reads R.color rather than R.drawable, unlike every other field in this holder.
         */
        public static final int item_divider_color = R.color.item_divider_color;
        public static final int placeholderAvatar = R.drawable.placeholder_avatar;
        /**
         * The three step images are declared in alphabetical order (One, Three, Two), not step
         * order, and LayoutResources.stepOne, stepThree and stepTwo follow the same order; read
         * the name, not the position.
         */
        public static final int stepOneImage = R.drawable.step_one_image;
        public static final int stepThreeImage = R.drawable.step_three_image;
        public static final int stepTwoImage = R.drawable.step_two_image;
        public static final int tabBottomDivider = R.drawable.tab_bottom_divider;
        public static final int tabTextNormal = R.drawable.tab_text_normal;
        public static final int tabTextSelected = R.drawable.tab_text_selected;
    }

    /**
     * Its single drawable id is absent from DrawableResources, which holds errorBackground and
     * errorButtonText but not this field.
     */
    public static final class Drawables {
        public static final int errorButtonBackground = R.drawable.error_button_background;
    }

    /**
     * Its one field reads R.drawable, like DrawableResources, so drawable ids are spread over four
     * holders: this one, BackgroundResources, Drawables and DrawableResources, plus the lower-case
     * drawable holder.
     */
    public static final class IconResources {
        public static final int title_arrow = R.drawable.title_arrow;
    }

    /**
     * Its three fields are R.string ids, held apart from StringResources and the lower-case string
     * holder, so string ids live in three holders that share no R field.
     */
    public static final class ImageAdapter {
        public static final int commentTitle = R.string.comment_title;
        public static final int errorTip = R.string.error_tip;
        public static final int networkUnavailable = R.string.network_unavailable;
    }

    /**
     * Fifty-eight R.layout ids with upper-case, camel-case and snake_case names; the casing makes
     * no difference to the code. Many layouts come in a plain and an _xl, Xl or large form, and
     * each form is a separate R field that must be edited on its own.
     */
    public static final class LayoutResources {
        public static final int video_single_card_inflow = R.layout.video_single_card_inflow;
        public static final int video_single_card_pop = R.layout.video_single_card_pop;
        public static final int RELATED_ARTICLE_LAYOUT = R.layout.related_article_layout;
        /**
         * SMALL_VIDEO_LAYOUT and SMALL_VIDEO_LAYOUT_XL, like TEXT_ARTICLE_LAYOUT and its _XL form,
         * read separate R.layout fields, so a change to one layout resource does not reach its
         * partner.
         */
        public static final int SMALL_VIDEO_LAYOUT = R.layout.small_video_layout;
        public static final int SMALL_VIDEO_LAYOUT_XL = R.layout.small_video_layout_xl;
        public static final int TEXT_ARTICLE_LAYOUT = R.layout.text_article_layout;
        public static final int TEXT_ARTICLE_LAYOUT_XL = R.layout.text_article_layout_xl;
        public static final int ad_card_item = R.layout.ad_card_item;
        public static final int bannerCard = R.layout.banner_card;
        public static final int bannerFrame = R.layout.banner_frame;
        public static final int bannerItem = R.layout.banner_item;
        public static final int bottomListDialog = R.layout.bottom_list_dialog;
        public static final int bottomListDialogItem = R.layout.bottom_list_dialog_item;
        public static final int commentFragment = R.layout.comment_fragment;
        public static final int dialog_action = R.layout.dialog_action;
        public static final int dislikeDialog = R.layout.dislike_dialog;
        public static final int dislikeItem = R.layout.dislike_item;
        public static final int dislikeItemLarge = R.layout.dislike_item_large;
        public static final int drawAdMix = R.layout.draw_ad_mix;
        public static final int draw_live_holder = R.layout.draw_live_holder;
        public static final int fragmentUserFollow = R.layout.fragment_user_follow;
        public static final int gridAdCard = R.layout.grid_ad_card;
        public static final int guideTipLayout = R.layout.guide_tip_layout;
        public static final int innerPushCard = R.layout.inner_push_card;
        public static final int item_grid_card_image = R.layout.item_grid_card_image;
        public static final int item_grid_card_like = R.layout.item_grid_card_like;
        public static final int item_page_ad = R.layout.item_page_ad;
        /**
         * Four related-news layouts (plain, large, text and text large) are four separate R
         * fields; choosing among them happens in whatever code reads these ids, not here.
         */
        public static final int item_related_news = R.layout.item_related_news;
        public static final int item_related_news_large = R.layout.item_related_news_large;
        public static final int item_related_news_text = R.layout.item_related_news_text;
        public static final int item_related_news_text_large = R.layout.item_related_news_text_large;
        public static final int item_related_title = R.layout.item_related_title;
        /**
         * largeCard/largeCardXl, smallCard/smallCardXl and video_card/video_card_xl are each a
         * normal and an xl layout under two R fields.
         */
        public static final int largeCard = R.layout.large_card;
        public static final int largeCardXl = R.layout.large_card_xl;
        public static final int liveCardRecycler = R.layout.live_card_recycler;
        public static final int liveChannelCard = R.layout.live_channel_card;
        public static final int newsTabsLayout = R.layout.news_tabs_layout;
        public static final int newsVideoCard = R.layout.news_video_card;
        public static final int news_header_layout = R.layout.news_header_layout;
        public static final int quateTorItem = R.layout.quate_tor_item;
        public static final int quateTorView = R.layout.quate_tor_view;
        /**
         * The two refresh header layouts and the four view_*_refresh layouts are six distinct R
         * fields; refresh_ball_header and view_ball_refresh do not share an id.
         */
        public static final int refresh_ball_header = R.layout.refresh_ball_header;
        public static final int refresh_circle_header = R.layout.refresh_circle_header;
        public static final int smallCard = R.layout.small_card;
        public static final int smallCardXl = R.layout.small_card_xl;
        public static final int stepOne = R.layout.step_one;
        public static final int stepThree = R.layout.step_three;
        public static final int stepTwo = R.layout.step_two;
        public static final int userProfileLayout = R.layout.user_profile_layout;
        /**
         * videoCardItem, video_card and layout.videoCardLayout read three different R fields, so a
         * change to a video card layout must be made in the right one.
         */
        public static final int videoCardItem = R.layout.video_card_item;
        public static final int video_card = R.layout.video_card;
        public static final int video_card_xl = R.layout.video_card_xl;
        public static final int view_article_count = R.layout.view_article_count;
        public static final int view_ball_refresh = R.layout.view_ball_refresh;
        public static final int view_bubble_card = R.layout.view_bubble_card;
        public static final int view_loading_refresh = R.layout.view_loading_refresh;
        public static final int view_text_refresh = R.layout.view_text_refresh;
        public static final int view_tip_bubble = R.layout.view_tip_bubble;
    }

    /**
     * Twelve R.string ids. More string ids sit in ImageAdapter and the lower-case string holder,
     * and none of the three holders repeats another's R field.
     */
    public static final class StringResources {
        public static final int UNTITLED = R.string.untitled;
        public static final int bubble_card_default_title = R.string.bubble_card_default_title;
        public static final int dislike_reason = R.string.dislike_reason;
        public static final int favouriteVideoTabTitle = R.string.favourite_video_tab_title;
        public static final int finishText = R.string.finish_text;
        public static final int followEmptyRetry = R.string.follow_empty_retry;
        public static final int followListTabTitle = R.string.follow_list_tab_title;
        public static final int followLoadingMore = R.string.follow_loading_more;
        public static final int followMoreLink = R.string.follow_more_link;
        public static final int followNoMore = R.string.follow_no_more;
        public static final int stepCounterFormat = R.string.step_counter_format;
        public static final int stepOneText = R.string.step_one_text;
    }

    /**
     * Holds 137 R.id fields. Four pairs read the same R field under two names: adContainer and
     * ad_container, coverImage and cover_image, titleText and title_text, and TITLE_VIEW and
     * titleView. Within each pair the values are always equal.
     */
    public static final class ViewIds {
        public static final int content_layout = R.id.content_layout;
        public static final int empty_layout = R.id.empty_layout;
        public static final int inflow_bottom_info = R.id.inflow_bottom_info;
        public static final int inflow_cover = R.id.inflow_cover;
        public static final int inflow_play_count = R.id.inflow_play_count;
        public static final int inflow_play_icon = R.id.inflow_play_icon;
        public static final int inflow_title = R.id.inflow_title;
        public static final int pop_cover = R.id.pop_cover;
        public static final int pop_play_icon = R.id.pop_play_icon;
        public static final int pop_title = R.id.pop_title;
        public static final int pop_title_container = R.id.pop_title_container;
        /**
         * CONTAINER_VIEW through TITLE_VIEW read R.id like every other field despite their
         * upper-case names. TITLE_VIEW reads R.id.title_view, the same field that titleView reads
         * further down.
         */
        public static final int CONTAINER_VIEW = R.id.container_view;
        public static final int COUNT_VIEW = R.id.count_view;
        public static final int COVER_VIEW = R.id.cover_view;
        public static final int INFO_VIEW = R.id.info_view;
        public static final int TITLE_VIEW = R.id.title_view;
        public static final int action_button = R.id.action_button;
        /**
         * adContainer, ad_container two lines down and id.adContainer all read R.id.ad_container,
         * giving three names for one id. They cannot drift apart, because each reads R directly.
         */
        public static final int adContainer = R.id.ad_container;
        public static final int adLayout = R.id.ad_layout;
        public static final int ad_container = R.id.ad_container;
        public static final int author = R.id.author;
        public static final int authorName = R.id.author_name;
        public static final int authorText = R.id.author_text;
        public static final int avatar = R.id.avatar;
        public static final int avatarView = R.id.avatar_view;
        public static final int backButton = R.id.back_button;
        public static final int bannerItemCover = R.id.banner_item_cover;
        public static final int bannerItemTitle = R.id.banner_item_title;
        public static final int bannerView = R.id.banner_view;
        public static final int bottomArrow = R.id.bottom_arrow;
        public static final int bottomBanner = R.id.bottom_banner;
        public static final int bottomContainer = R.id.bottom_container;
        /**
         * btn_cancel and dialogCancel read different R fields, as do closeButton, sideCloseButton
         * and dialogClose, so these cancel and close ids are not interchangeable.
         */
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int bubble_card_container = R.id.bubble_card_container;
        public static final int bubble_card_icon = R.id.bubble_card_icon;
        public static final int bubble_card_title = R.id.bubble_card_title;
        public static final int card_recycler_view = R.id.card_recycler_view;
        public static final int card_root = R.id.card_root;
        public static final int closeButton = R.id.close_button;
        public static final int closeView = R.id.close_view;
        public static final int commLayout = R.id.comm_layout;
        public static final int container = R.id.container;
        /**
         * coverImage and cover_image both read R.id.cover_image and are always equal; videoCover,
         * largeCardCover and smallCardCover are different fields.
         */
        public static final int coverImage = R.id.cover_image;
        public static final int cover_image = R.id.cover_image;
        public static final int dialogCancel = R.id.dialog_cancel;
        public static final int dialogClose = R.id.dialog_close;
        public static final int dialogList = R.id.dialog_list;
        public static final int dislikeContainer = R.id.dislike_container;
        public static final int dislikeEntry = R.id.dislike_entry;
        public static final int dislikeLayout = R.id.dislike_layout;
        public static final int dislike_button = R.id.dislike_button;
        public static final int divider = R.id.divider;
        public static final int dragView = R.id.drag_view;
        public static final int emptyView = R.id.empty_view;
        public static final int errorView = R.id.error_view;
        public static final int followEmptyLayout = R.id.follow_empty_layout;
        public static final int followLoading = R.id.follow_loading;
        public static final int followRecyclerView = R.id.follow_recycler_view;
        public static final int guideImage = R.id.guide_image;
        public static final int header_container = R.id.header_container;
        public static final int iv_icon = R.id.iv_icon;
        public static final int largeCardCover = R.id.large_card_cover;
        public static final int leftContainer = R.id.left_container;
        public static final int like_button = R.id.like_button;
        public static final int like_count = R.id.like_count;
        public static final int liveCardContainer = R.id.live_card_container;
        public static final int liveChannelContainer = R.id.live_channel_container;
        public static final int live_container = R.id.live_container;
        public static final int newsTabStrip = R.id.news_tab_strip;
        public static final int newsViewPager = R.id.news_view_pager;
        public static final int news_count = R.id.news_count;
        public static final int news_cover = R.id.news_cover;
        public static final int news_frame_view = R.id.news_frame_view;
        public static final int news_source = R.id.news_source;
        public static final int news_text_cover = R.id.news_text_cover;
        /**
         * news_title, title, titleText and related_title_text read four different R fields, so a
         * view found with one of them is not found with another.
         */
        public static final int news_title = R.id.news_title;
        public static final int news_video_duration = R.id.news_video_duration;
        public static final int nextButton = R.id.next_button;
        public static final int over_scroll_layout = R.id.over_scroll_layout;
        public static final int overlay = R.id.overlay;
        public static final int overlayIcon = R.id.overlay_icon;
        public static final int overlayName = R.id.overlay_name;
        public static final int overlayZone = R.id.overlay_zone;
        public static final int pageFlipper = R.id.page_flipper;
        public static final int pauseIcon = R.id.pause_icon;
        public static final int placeholder = R.id.placeholder;
        public static final int primaryButton = R.id.primary_button;
        public static final int pushContainer = R.id.push_container;
        public static final int quateTorFlipper = R.id.quate_tor_flipper;
        public static final int quateTorItemIcon = R.id.quate_tor_item_icon;
        public static final int quateTorItemRoot = R.id.quate_tor_item_root;
        public static final int quateTorItemTitle = R.id.quate_tor_item_title;
        public static final int quateTorItemWatch = R.id.quate_tor_item_watch;
        /**
         * refresh_ball and refresh_ball_view read different R fields, as do refresh_circle_view
         * and refresh_content.
         */
        public static final int refresh_ball = R.id.refresh_ball;
        public static final int refresh_ball_view = R.id.refresh_ball_view;
        public static final int refresh_circle_view = R.id.refresh_circle_view;
        public static final int refresh_content = R.id.refresh_content;
        public static final int refresh_info_text = R.id.refresh_info_text;
        public static final int refresh_progress = R.id.refresh_progress;
        public static final int refresh_status_text = R.id.refresh_status_text;
        public static final int related_title_text = R.id.related_title_text;
        public static final int rootLayout = R.id.root_layout;
        public static final int sideCardAvatar = R.id.side_card_avatar;
        public static final int sideCardContainer = R.id.side_card_container;
        public static final int sideCardDesc = R.id.side_card_desc;
        public static final int sideCardName = R.id.side_card_name;
        public static final int sideCloseButton = R.id.side_close_button;
        public static final int sideTipLayout = R.id.side_tip_layout;
        public static final int sideTipRoot = R.id.side_tip_root;
        public static final int smallCardCover = R.id.small_card_cover;
        public static final int stepCounter = R.id.step_counter;
        public static final int stepDescription = R.id.step_description;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int swipeBackLayout = R.id.swipe_back_layout;
        public static final int tabLayout = R.id.tab_layout;
        public static final int tabPinnedLayout = R.id.tab_pinned_layout;
        public static final int tip_bubble_content = R.id.tip_bubble_content;
        public static final int tip_bubble_icon = R.id.tip_bubble_icon;
        public static final int title = R.id.title;
        public static final int titleBar = R.id.title_bar;
        public static final int titleContainer = R.id.title_container;
        public static final int titleRefresh = R.id.title_refresh;
        /**
         * titleText and title_text three lines down both read R.id.title_text, while titleView
         * reads R.id.title_view, the field that TITLE_VIEW also reads.
         */
        public static final int titleText = R.id.title_text;
        public static final int titleView = R.id.title_view;
        public static final int title_layout = R.id.title_layout;
        public static final int title_text = R.id.title_text;
        public static final int topArrow = R.id.top_arrow;
        public static final int topBanner = R.id.top_banner;
        public static final int topContainer = R.id.top_container;
        public static final int tv_badge = R.id.tv_badge;
        public static final int tv_count = R.id.tv_count;
        public static final int videoCover = R.id.video_cover;
        public static final int videoPlayer = R.id.video_player;
        public static final int viewPager = R.id.view_pager;
        public static final int watchText = R.id.watch_text;
        public static final int webView = R.id.web_view;
    }

    /**
     * The lower-case holders anim, color, drawable, id, layout and string share the simple names
     * of R's nested classes. Inside AppResources those simple names mean these holders, so every
     * reference to R's classes in this file must keep the R. prefix.
     */
    public static final class anim {
        public static final int slide_in_up = R.anim.slide_in_up;
        public static final int slide_out_down = R.anim.slide_out_down;
    }

    /**
     * Three R.color ids, none of which appears in ColorResources, so color ids are split between
     * two holders.
     */
    public static final class color {
        public static final int comment_btn_color = R.color.comment_btn_color;
        public static final int comment_tip_color = R.color.comment_tip_color;
        public static final int dp_draw_comment_bg = R.color.dp_draw_comment_bg;
    }

    public static final class drawable {
        public static final int drop_icon = R.drawable.drop_icon;
    }

    /**
     * Ten R.id fields. All but loading_layout and reply_container are also in ViewIds under the
     * same or a camel-case name, and in each such case both names read one R field.
     */
    public static final class id {
        public static final int adContainer = R.id.ad_container;
        public static final int close_button = R.id.close_button;
        public static final int close_view = R.id.close_view;
        public static final int count_view = R.id.count_view;
        public static final int drag_view = R.id.drag_view;
        public static final int error_view = R.id.error_view;
        public static final int loading_layout = R.id.loading_layout;
        public static final int reply_container = R.id.reply_container;
        public static final int swipe_back_layout = R.id.swipe_back_layout;
        public static final int web_view = R.id.web_view;
    }

    /**
     * Three R.layout ids absent from LayoutResources. fragment_comment reads
     * R.layout.fragment_comment, a different field from LayoutResources.commentFragment, which
     * reads R.layout.comment_fragment.
     */
    public static final class layout {
        public static final int fragment_comment = R.layout.fragment_comment;
        public static final int placeholderLayout = R.layout.placeholder_layout;
        public static final int videoCardLayout = R.layout.video_card_layout;
    }

    /**
     * Eight R.string ids. network_error reads a different R field from
     * ImageAdapter.networkUnavailable, and request_failed appears only here.
     */
    public static final class string {
        public static final int comment_count_tip = R.string.comment_count_tip;
        public static final int comment_delete_fail = R.string.comment_delete_fail;
        public static final int comment_deleted = R.string.comment_deleted;
        public static final int comment_hint = R.string.comment_hint;
        public static final int comment_publish_fail = R.string.comment_publish_fail;
        public static final int network_error = R.string.network_error;
        public static final int no_comment_tip = R.string.no_comment_tip;
        public static final int request_failed = R.string.request_failed;
    }
}
