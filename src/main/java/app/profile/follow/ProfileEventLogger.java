/*
 * Builds and sends analytics events for the user profile pages through EventBuilder. Both methods
 * first derive a category from the scene with getCategoryName, which falls back to a fixed
 * draw-detail category when the scene maps to nothing. They then attach page-specific fields and
 * send.
 */
package app.profile.follow;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.util.AdItemFilter;
import sdk.content.internal.core.feed.event.EventBuilder;

public class ProfileEventLogger {

    public static void logEnterPage(DPWidgetUserProfileParam param, boolean isMine, String pageName,
                                    Map<String, Object> eventParams) {
        String category = getCategoryName(param);
        // isMine picks the enter_type: true gives click_more_mine and false gives click_others.
        String enterType = isMine ? "click_more_mine" : "click_others";
        EventBuilder eb = EventBuilder.create(category, "enter_page", param.mScene, eventParams);
        eb.put("enter_type", enterType);
        eb.put("page_name", pageName);
        eb.send();
    }

    public static String getCategoryName(DPWidgetUserProfileParam param) {
        String category = AdItemFilter.findSecondaryItemId(param.mScene);
        // An empty or null lookup result, such as a scene with no secondary id, yields the default
        // category.
        if (TextUtils.isEmpty(category)) {
            category = "hotsoon_video_detail_draw";
        }
        return category;
    }

    public static void logFavoriteShow(DPWidgetUserProfileParam param, FeedItem item, long duration, long maxDuration,
                                       Map<String, Object> eventParams) {
        String category = getCategoryName(param);

        // A missing item or one carrying a group id of -1 is only written to debug output and
        // produces no event.
        if (TextUtils.isEmpty(category) || item == null || item.getGroupId() == -1) {
            LG.d("EventLog", "favorite client show category or groupId exception");
            return;
        }

        EventBuilder eb = EventBuilder.create(getCategoryName(param), "client_show", param.mScene, eventParams);
        eb.put("enter_from", "click_my_like");
        eb.put("category_name", category);
        eb.put("scene_type", "block");
        eb.put("category_name", "my_like");
        eb.putLong("group_id", item.getGroupId());
        eb.put("category_server", item.getCategoryServer());
        eb.putLong("item_id", item.getItemId());
        eb.putInt("group_source", item.getGroupSource());
        eb.putLong("duration", duration);
        eb.putLong("max_duration", maxDuration);
        eb.send();

        // The debug line is written after send, so it appears only for events that passed the
        // checks above.
        LG.d("favorite client show groupId = " + item.getGroupId()
                + ", duration = " + duration + ", maxDuration = " + maxDuration);
    }
}
