/*
 * Builds and sends analytics events for a detail screen, one public method per user action or
 * playback moment. Each method creates an EventBuilder from the shared tag, an event name, refer
 * and extraParams. It then adds item fields read from a FeedItem and labels that DislikeReporter
 * derives from the category and from values, and calls send. setTrackParams should run before any
 * report call, since every event reads those three fields. The play and over methods share the
 * videoPlaying flag: at most one play event is sent until resetVideoPlaying clears the flag, and
 * over events are refused until a play has set it.
 */
package app.draw.ad.holder;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.core.DevInfo;

import sdk.content.internal.core.feed.event.EventBuilder;
import app.sdk.draw.detail.core.extra.ExtraUtils;
import app.feed.item.FeedItem;
import app.feed.report.DislikeReporter;

import java.util.Map;

/**
 * Holds no per-event state apart from the tracking context fields and the playback flag, so one
 * instance can report every action on a detail screen while that context stays the same.
 */
public class DetailEventReporter {

    /**
     * Passed unchanged as the refer argument of every EventBuilder.create call here.
     */
    public String refer;
    /**
     * Passed as the first argument of every EventBuilder.create call, including reportCustomEvent,
     * where a parameter of the same name shadows it.
     */
    public String tag;
    /**
     * Passed to every EventBuilder.create call, so the same map travels with each event until
     * setTrackParams replaces it.
     */
    public Map<String, Object> extraParams;

    // Set once a play event has been sent; over events are only sent after that.
    public boolean videoPlaying = false;

    /**
     * Stores the references as given, so later changes a caller makes to the map show up in events
     * sent afterwards. It can be called again at any time, and events sent after that use the new
     * values.
     */
    public void setTrackParams(String refer, String tag, Map<String, Object> extraParams) {
        this.refer = refer;
        this.tag = tag;
        this.extraParams = extraParams;
    }

    /**
     * Sends enter_category when enterType holds text. Because from is fixed at 0 for all three
     * DislikeReporter lookups, the labels depend only on the category and the item.
     */
    public void reportEnterCategory(int category, String enterType, FeedItem feedItem) {
        // TextUtils.isEmpty is true for both null and "", so either value sends nothing and the
        // method returns early.
        if (TextUtils.isEmpty(enterType)) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, 0);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, 0);
        String listEntrance = DislikeReporter.getListEntrance(category, 0);
        EventBuilder event = EventBuilder.create(tag, "enter_category", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("enter_type", enterType);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends stay_category with stayTime copied as the stay_time field. The value is not checked,
     * so a zero or negative duration is sent as it is.
     */
    public void reportStayCategory(int category, long stayTime, FeedItem feedItem) {
        String categoryName = DislikeReporter.getCategoryName(category, 0);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, 0);
        String listEntrance = DislikeReporter.getListEntrance(category, 0);
        EventBuilder event = EventBuilder.create(tag, "stay_category", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putLong("stay_time", stayTime);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }


    /**
     * Sends category_refresh_pull with labels that depend only on the category. No item or origin
     * is involved, so no enter_from or item ids are added.
     */
    public void reportCategoryRefreshPull(int category) {
        String categoryName = DislikeReporter.getCategoryName(category, 0);
        String listEntrance = DislikeReporter.getListEntrance(category, 0);
        EventBuilder event = EventBuilder.create(tag, "category_refresh_pull", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }


    /**
     * Sends rt_dislike for one item. A null item sends nothing. The from argument flows into all
     * three DislikeReporter lookups, so the same category can yield different labels depending on
     * where the screen was opened from.
     */
    public void reportDislike(FeedItem feedItem, int category, int from) {
        if (feedItem == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "rt_dislike", refer,
                extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("enter_from", enterFrom);
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends one of two event names with the same field set. to is accepted but never read.
     * category and from feed the label lookups, just as in reportDislike.
     */
    public void reportLikeChange(boolean like, FeedItem feedItem, int category, int to, int from) {
        if (feedItem == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        // The boolean picks the event name: true gives rt_like and false gives rt_unlike.
        // Everything else about the event is identical.
        EventBuilder event = EventBuilder.create(tag,
                like ? "rt_like" : "rt_unlike", refer, extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("enter_from", enterFrom);
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends click_share_button with the item ids and the category labels. A null item sends
     * nothing.
     */
    public void reportShareClick(FeedItem feedItem, int category, int from) {
        if (feedItem == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "click_share_button", refer,
                extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends enter_comment when the comment panel opens. It carries the same identity fields as
     * reportCloseComment, so the two events can be paired by group_id and item_id.
     */
    public void reportEnterComment(FeedItem feedItem, int category, int from) {
        if (feedItem == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "enter_comment", refer,
                extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("enter_from", enterFrom);
        // A fixed page label that is shared with reportCommentRollDown but not with
        // reportCloseComment.
        event.putString("from_page", "detail_short_video_comment");
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends close_comment, with duration put under stay_time. The value passes through unchecked.
     */
    public void reportCloseComment(FeedItem feedItem, int category, int from, long duration) {
        if (feedItem == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "close_comment", refer,
                extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.putLong("stay_time", duration);
        event.send();
    }

    /**
     * Returns true only when a play event was actually sent. It returns false for a null item, and
     * also while videoPlaying is already set from an earlier play, so a second call without
     * resetVideoPlaying in between is dropped. cachePlayReason is accepted here but is only added
     * to the over event.
     */
    public boolean reportVideoPlay(FeedItem requestParam, int category, int previousPosition, int drawType,
                                   int from, String playType, String cachePlayReason, long rootGid,
                                   DPRole role) {
        if (requestParam == null) {
            return false;
        }
        // Blocks a repeat play report for the same playback. The flag is cleared only by
        // resetVideoPlaying; reportVideoOver leaves it set.
        if (videoPlaying) {
            return false;
        }
        // The flag is raised before the event is built, so the play counts as reported even though
        // the fields are filled in afterwards.
        videoPlaying = true;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        // Unlike most methods here, this uses the role-aware lookup, so enter_from can differ by
        // DPRole. The result is compared below to decide the album fields.
        String enterFrom = DislikeReporter.getRoleEnterFrom(requestParam, category, from, role);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        String reportTag;
        // Picks the draw variant of the event name. Any role other than NONE always picks draw.
        // With role NONE, a non-zero drawType picks draw. With drawType 0, draw is picked only
        // when category is 0 and the item is not a list card. Examples: category 0, drawType 0,
        // list card gives video_play; category 3, drawType 0 gives video_play; category 3,
        // drawType 1 gives video_play_draw.
        if (role != DPRole.NONE
                || ((category == 0 || drawType != 0)
                && (!requestParam.isListCard() || drawType != 0))) {
            reportTag = "video_play_draw";
        } else {
            reportTag = "video_play";
        }
        EventBuilder event = EventBuilder.create(tag, reportTag, refer,
                extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        // playType is copied as given, including null, so callers decide the play-type value.
        event.putString("video_play_type", playType);
        // The album title, id and rank are added only when the item reports an album, so getAlbum
        // is called only after hasAlbum succeeds.
        if (requestParam.hasAlbum()) {
            event.putString("album_title", requestParam.getAlbum().getTitle());
            event.putLong("compilation_id", requestParam.getAlbum().getId());
            event.putInt("compilation_rank", requestParam.getAlbum().getRank());
        }
        // is_in_album is always set: it is 1 when enter_from came out as click_compilation, which
        // also adds the previous page position derived from previousPosition, and 0 for any other
        // enter_from, including null.
        if ("click_compilation".equals(enterFrom)) {
            event.putString("previous_page_position", DislikeReporter.getPreviousPagePosition(previousPosition));
            event.putInt("is_in_album", 1);
        } else {
            event.putInt("is_in_album", 0);
        }
        // The root fields appear only for a non-root item with a positive rootGid. For example,
        // rootGid 0 or a root item omits both. Both values are sent as strings through
        // String.valueOf.
        if (!requestParam.isRoot() && rootGid > 0) {
            event.putString("root_id", String.valueOf(rootGid));
            event.putString("impr_count_from_root_gid", String.valueOf(requestParam.getRootImprCount()));
        }
        // Item-specific extras are merged in last, after all fixed fields, and only when the item
        // says it has some.
        if (requestParam.hasExtraParams()) {
            event.putAll(ExtraUtils.buildExtras(requestParam.getExtraParams(), requestParam.getExtraSource()));
        }
        event.send();
        return true;
    }

    /**
     * Returns true only when an over event was sent. It refuses a null item, and it refuses any
     * call made before a play set videoPlaying. It does not clear the flag, so repeated calls
     * after one play each send an event until resetVideoPlaying runs.
     */
    public boolean reportVideoOver(FeedItem requestParam, int category, int previousPosition, int drawType,
                                   long duration, int percent, int from, String playType,
                                   String cachePlayReason, long rootGid, DPRole role) {
        if (requestParam == null) {
            return false;
        }
        // This check ties over to play. Without a prior successful reportVideoPlay, or after
        // resetVideoPlaying, nothing is sent.
        if (!videoPlaying) {
            return false;
        }
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getRoleEnterFrom(requestParam, category, from, role);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        String reportTag;
        // The same draw or normal choice as in reportVideoPlay, so a matching play and over pair
        // always carry matching name variants when given the same arguments.
        if (role != DPRole.NONE
                || ((category == 0 || drawType != 0)
                && (!requestParam.isListCard() || drawType != 0))) {
            reportTag = "video_over_draw";
        } else {
            reportTag = "video_over";
        }
        EventBuilder event = EventBuilder.create(tag, reportTag, refer,
                extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        // duration is copied as given; the code does not fix its unit.
        event.putLong("duration", duration);
        // percent is an int widened to long by putLong. It is not clamped to any range.
        event.putLong("percent", percent);
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.putString("video_play_type", playType);
        // This is the only place cachePlayReason is read. The value is copied as given, including
        // null.
        event.putString("cache_play_reason", cachePlayReason);
        if (requestParam.hasAlbum()) {
            event.putString("album_title", requestParam.getAlbum().getTitle());
            event.putLong("compilation_id", requestParam.getAlbum().getId());
            event.putInt("compilation_rank", requestParam.getAlbum().getRank());
        }
        if ("click_compilation".equals(enterFrom)) {
            event.putString("previous_page_position", DislikeReporter.getPreviousPagePosition(previousPosition));
            event.putInt("is_in_album", 1);
        } else {
            event.putInt("is_in_album", 0);
        }
        if (!requestParam.isRoot() && rootGid > 0) {
            event.putString("root_id", String.valueOf(rootGid));
            event.putString("impr_count_from_root_gid", String.valueOf(requestParam.getRootImprCount()));
        }
        if (requestParam.hasExtraParams()) {
            event.putAll(ExtraUtils.buildExtras(requestParam.getExtraParams(), requestParam.getExtraSource()));
        }
        event.send();
        return true;
    }

    /**
     * Sends comment_roll_down with the same page label as enter_comment. A null item sends
     * nothing.
     */
    public void reportCommentRollDown(FeedItem requestParam, int category, int from) {
        if (requestParam == null) return;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(requestParam, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "comment_roll_down", refer,
                extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("from_page", "detail_short_video_comment");
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * feedItem must be non-null, because its getters are called without a guard. The event leaves
     * out scene_type and component_type and adds utm_source from DevInfo.sPartner.
     */
    public void reportPostComment(FeedItem feedItem, int category, int from) {
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);

        EventBuilder event = EventBuilder.create(tag, "rt_post_comment", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("list_entrance", listEntrance);
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putLong("group_id", feedItem.getGroupId());
        // The partner value is read from DevInfo's static field at send time, so whatever it holds
        // at that moment is reported.
        event.putString("utm_source", DevInfo.sPartner);
        event.putString("enter_from", enterFrom);
        event.send();
    }

    /**
     * Builds the same field set as reportPostComment under the rt_delete_comment name. The same
     * requirement for a non-null item applies.
     */
    public void reportDeleteComment(FeedItem feedItem, int category, int from) {
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);

        EventBuilder event = EventBuilder.create(tag, "rt_delete_comment", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("list_entrance", listEntrance);
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putLong("group_id", feedItem.getGroupId());
        event.putString("utm_source", DevInfo.sPartner);
        event.putString("enter_from", enterFrom);
        event.send();
    }

    /**
     * Returns true once shortvideo_pause is sent and false only for a null item. Unlike play and
     * over, it neither reads nor changes videoPlaying.
     */
    public boolean reportShortVideoPause(FeedItem feedItem, int category, int from) {
        if (feedItem == null) return false;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "shortvideo_pause",
                refer, extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
        return true;
    }

    /**
     * The counterpart of reportShortVideoPause, with the same fields and return rule. It also
     * leaves the playback flag alone.
     */
    public boolean reportShortVideoContinue(FeedItem feedItem, int category, int from) {
        if (feedItem == null) return false;
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "shortvideo_continue",
                refer, extraParams);
        event.putString("category_server", feedItem.getCategoryServer());
        event.putLong("group_id", feedItem.getGroupId());
        event.putLong("item_id", feedItem.getItemId());
        event.putInt("group_source", feedItem.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
        return true;
    }

    /**
     * Mirrors reportEnterCategory under the tab_to_end name, with the same guard on enterType and
     * the same from value of 0 for the lookups.
     */
    public void reportTabToEnd(int category, String enterType, FeedItem feedItem) {
        if (TextUtils.isEmpty(enterType)) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, 0);
        String enterFrom = DislikeReporter.getEnterFrom(feedItem, category, 0);
        String listEntrance = DislikeReporter.getListEntrance(category, 0);
        EventBuilder event = EventBuilder.create(tag, "tab_to_end", refer,
                extraParams);
        event.putString("category_name", categoryName);
        event.putString("enter_from", enterFrom);
        event.putString("enter_type", enterType);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Sends only the four item identity fields, with no category labels or position. A null item
     * sends nothing. The same pattern is repeated by the username, ringtone icon, ringtone show
     * and ringtone button methods below.
     */
    public void reportLabelClick(FeedItem requestParam) {
        if (requestParam == null) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "ringtong_label_click", refer, extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.send();
    }


    /**
     * Same fields as reportLabelClick; only the event name differs.
     */
    public void reportUsernameClick(FeedItem requestParam) {
        if (requestParam == null) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "ringtonge_username_click", refer, extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.send();
    }

    /**
     * Same fields as reportLabelClick, under the ringtone_icon_click name.
     */
    public void reportRingtoneIconClick(FeedItem requestParam) {
        if (requestParam == null) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "ringtone_icon_click", refer, extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.send();
    }

    /**
     * Reports how many preloaded entries were dropped in one refresh. refreshId is copied as
     * given, including null.
     */
    public void reportPrestrainDelete(String refreshId, int preCnt, int preDeleteCnt) {
        // Only a positive delete count is reported. For example, preCnt 5 with preDeleteCnt 0
        // sends nothing, while preDeleteCnt 2 sends an event carrying both counts.
        if (preDeleteCnt <= 0) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "prestrain_delete", refer, extraParams);
        event.putString("refresh_id", refreshId);
        event.putInt("pre_cnt", preCnt);
        event.putInt("pre_delete_cnt", preDeleteCnt);
        event.send();
    }


    /**
     * Same four identity fields as reportLabelClick, under the ringtone_video_show name.
     */
    public void reportRingtoneVideoShow(FeedItem requestParam) {
        if (requestParam == null) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "ringtone_video_show", refer, extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.send();
    }


    /**
     * Same four identity fields as reportLabelClick, under the ringtone_button_click name.
     */
    public void reportRingtoneButtonClick(FeedItem requestParam) {
        if (requestParam == null) {
            return;
        }
        EventBuilder event = EventBuilder.
                create(tag, "ringtone_button_click", refer, extraParams);
        event.putString("category_server", requestParam.getCategoryServer());
        event.putLong("group_id", requestParam.getGroupId());
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.send();
    }

    /**
     * Builds the same field set as reportPostComment under the comment_write_button name.
     * requestParam must be non-null, because its getters are called without a guard.
     */
    public void reportCommentWriteClick(FeedItem requestParam, int category, int from) {
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(requestParam, category, from);
        EventBuilder event = EventBuilder.create(tag, "comment_write_button",
                refer, extraParams);
        event.putString("category_name", categoryName);
        event.putString("list_entrance", listEntrance);
        event.putLong("item_id", requestParam.getItemId());
        event.putInt("group_source", requestParam.getGroupSource());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putLong("group_id", requestParam.getGroupId());
        event.putString("utm_source", DevInfo.sPartner);
        event.putString("enter_from", enterFrom);
        event.send();
    }

    /**
     * Lookups use a from value of 0. The start and end times are copied as given, with no ordering
     * check, so an end earlier than the start is sent unchanged.
     */
    public void reportProgressBarClick(FeedItem video, int category, long startTime, long endTime) {
        if (video == null) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, 0);
        String enterFrom = DislikeReporter.getEnterFrom(video, category, 0);
        String listEntrance = DislikeReporter.getListEntrance(category, 0);
        EventBuilder event =
                EventBuilder.create(tag, "click_progress_bar", refer, extraParams);
        event.putLong("group_id", video.getGroupId());
        event.putLong("item_id", video.getItemId());
        event.putInt("group_source", video.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putLong("start_time", startTime);
        event.putLong("end_time", endTime);
        event.putString("utm_source", DevInfo.sPartner);
        // A fixed label that is added only to this event.
        event.putString("params_for_special", "open_news");
        event.send();
    }

    /**
     * Sends rt_click_avatar with the standard item, label, scene and component fields. A null item
     * sends nothing.
     */
    public void reportAvatarClick(FeedItem video, int category, int from) {
        if (video == null) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(video, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "rt_click_avatar", refer,
                extraParams);
        event.putString("category_server", video.getCategoryServer());
        event.putLong("group_id", video.getGroupId());
        event.putLong("item_id", video.getItemId());
        event.putInt("group_source", video.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Same fields as reportAvatarClick, under the rt_click_avatar_id name.
     */
    public void reportAvatarIdClick(FeedItem video, int category, int from) {
        if (video == null) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(video, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event = EventBuilder.create(tag, "rt_click_avatar_id", refer,
                extraParams);
        event.putString("category_server", video.getCategoryServer());
        event.putLong("group_id", video.getGroupId());
        event.putLong("item_id", video.getItemId());
        event.putInt("group_source", video.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Lets callers send any event name with the standard field set. The parameter named tag is
     * used as the event name, while the tag field still fills the first create argument. A null or
     * empty name is passed through unchecked.
     */
    public void reportCustomEvent(String tag, FeedItem video, int category, int from) {
        if (video == null) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(video, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        // this.tag is the field and tag is the parameter, so the two arguments come from different
        // sources despite sharing a name.
        EventBuilder event = EventBuilder.create(this.tag, tag, refer,
                extraParams);
        event.putString("category_server", video.getCategoryServer());
        event.putLong("group_id", video.getGroupId());
        event.putLong("item_id", video.getItemId());
        event.putInt("group_source", video.getGroupSource());
        event.putString("enter_from", enterFrom);
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("scene_type", DislikeReporter.getSceneType(category));
        event.putString("component_type", DislikeReporter.getComponentType(category));
        event.send();
    }

    /**
     * Adds author_id, taken from the item's author, to the usual fields. It leaves out scene_type
     * and component_type.
     */
    public void reportBottomProfileBarClick(int category, FeedItem video, int from) {
        // Both checks are needed: the author is read at the author_id line, so a missing author
        // sends nothing instead of building a partial event.
        if (video == null || video.getAuthor() == null) {
            return;
        }
        String categoryName = DislikeReporter.getCategoryName(category, from);
        String enterFrom = DislikeReporter.getEnterFrom(video, category, from);
        String listEntrance = DislikeReporter.getListEntrance(category, from);
        EventBuilder event =
                EventBuilder.create(tag, "click_bottom_profile_bar", refer, extraParams);
        event.putString("category_server", video.getCategoryServer());
        event.putLong("group_id", video.getGroupId());
        event.putLong("item_id", video.getItemId());
        event.putInt("group_source", video.getGroupSource());
        event.putString("author_id", video.getAuthor().getUserId());
        event.putString("category_name", categoryName);
        event.putString("position", "detail");
        event.putString("list_entrance", listEntrance);
        event.putString("enter_from", enterFrom);
        event.send();
    }

    /**
     * Re-arms play reporting and blocks over reporting until the next successful reportVideoPlay.
     * Callers run it between playbacks so the next video gets its own play event.
     */
    public void resetVideoPlaying() {
        videoPlaying = false;
    }
}
