/*
 * Builds analytics events for one feed category and sends them through EventBuilder, tagging each
 * event with the stored category name and extras map. The static helpers turn a category and a
 * related-content flag into a click-source string, and the same mapping supplies the "enter_from"
 * field. The exposure event is refused for a blank category, a null item or a group id of -1,
 * while both load events are sent without any checks.
 */
package app.article.detail.holder;

import android.text.TextUtils;

import sdk.content.internal.core.feed.event.EventBuilder;
import app.feed.item.FeedItem;

import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

public class CategoryLogger {

    public String categoryName;
    public Map<String, Object> extras;

    public CategoryLogger(String categoryName, Map<String, Object> extras) {
        this.categoryName = categoryName;
        this.extras = extras;
    }

    /**
     * 转化category到enterFrom字符串
     */
    public static String toEnterFrom(String category) {
        // Passing false means the related branch is never taken, so the result is only
        // "click_headline" for "__all__" or "click_category" for any other value, null included.
        return resolveClickSource(category, false);
    }

    public static String resolveClickSource(String category, boolean showRecommend) {
        // The flag wins over the category: ("__all__", true) gives "click_related" and ("video",
        // false) gives "click_category"; "__all__".equals(null) is false, so a null category gives
        // "click_category".
        return showRecommend ? "click_related"
                : (!"__all__".equals(category) ? "click_category" : "click_headline");
    }

    /**
     * 内容曝光
     *
     * @param feedItem     内容item
     * @param duration     停留时间
     * @param max_duration 最大停留时间
     */
    public boolean logCategoryShow(FeedItem feedItem, long duration, long max_duration,
                                   String clickSource, boolean isRelated, long fromGid) {
        // A group id of -1 counts as missing, and in that case the method reports false and sends
        // nothing.
        if (TextUtils.isEmpty(this.categoryName) || feedItem == null || feedItem.getGroupId() == -1) {
            LG.d("NewsLog", "news list show category or groupId exception");
            return false;
        }
        String enterFrom = toEnterFrom(categoryName);
        // clickSource is used as given, while enter_from is derived from the category, so the two
        // fields can disagree.
        EventBuilder builder = EventBuilder.create(this.categoryName, "client_show", clickSource, extras);
        builder.addString("category_name", this.categoryName)
                .addLong("group_id", feedItem.getGroupId())
                .addString("category_server", feedItem.getCategoryServer())
                .addLong("item_id", feedItem.getItemId())
                .addInt("group_source", feedItem.getGroupSource())
                .addLong("duration", duration)
                .addLong("max_duration", max_duration)
                .addString("enter_from", enterFrom);

        // from_gid is added only when the category passes FeedPageView.isFeedCategory, the item is
        // related and fromGid is positive; 0 or a negative id leaves the field out.
        if (FeedPageView.isFeedCategory(categoryName) && isRelated && fromGid > 0) {
            builder.addLong("from_gid", fromGid);
        }
        builder.send();
        // True only means the event was handed to send(), not that delivery succeeded.
        return true;
    }


    /**
     * 频道item实际加载日志
     *
     * @param groupId 内容id
     */
    public void logFeedLoad(long groupId, String clickSource) {
        // Nothing is validated here, so a null category name or any group id is passed straight to
        // EventBuilder.
        EventBuilder builder = EventBuilder.create(this.categoryName, "feed_load", clickSource, extras);
        builder.addString("category_name", this.categoryName)
                .addLong("group_id", groupId)
                .send();
    }

    /**
     * 频道加载耗时日志
     *
     * @param costTime     耗时
     * @param actionType   类型
     * @param typeNetCache 页面类型
     * @param status       状态
     */
    public void logFeedLoadCost(long costTime, int actionType, int typeNetCache, int status, String clickSource) {
        // Uses the same "feed_load" event name as logFeedLoad and is told apart only by its cost
        // and status fields; the int actionType is widened to long by addLong.
        EventBuilder builder = EventBuilder.create(this.categoryName, "feed_load", clickSource, extras);
        builder.addString("category_name", this.categoryName)
                .addString("enter_from", toEnterFrom(categoryName))
                .addLong("cost_time", costTime)
                .addLong("action_type", actionType)
                .addInt("page_type", typeNetCache)
                .addInt("status", status)
                .send();
    }
}
