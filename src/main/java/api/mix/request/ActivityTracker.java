/*
 * Turns content API JSON into FeedItem objects and adds the signing fields to request parameters.
 * parseFeedItem copies the top-level fields, builds an Author from user_info and a CoverImage list
 * from cover_image_list; absent keys give zero, false or null. addCommonParams writes into the
 * caller's map and returns that same map, replacing any earlier values under its five keys.
 */
package api.mix.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.feed.item.Author;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;

/** Reads the content API's feed item JSON into a FeedItem, keeping the JSON it came from. */
public class ActivityTracker {
    public static FeedItem parseFeedItem(JSONObject json) {
        FeedItem item = new FeedItem();
        item.setRawJson(json);
        item.groupId = json.optLong("group_id");
        // Without item_id, the item id falls back to group_id; for example, {"group_id": 42} gives
        // itemId 42 and id "42".
        item.itemId = json.optLong("item_id", item.groupId);
        item.id = String.valueOf(item.groupId);
        item.groupSource = json.optInt("group_source");
        item.categoryServer = json.optString("category", null);
        // Both fields start from the same server value; categoryServer keeps what the server sent.
        item.category = item.categoryServer;
        item.title = json.optString("title", null);
        item.source = json.optString("source", null);
        item.summary = json.optString("abstract", null);
        item.url = json.optString("article_url", null);
        item.publishTime = json.optLong("publish_time");
        // A missing create_time takes publish_time, which is itself 0 when absent.
        item.createTime = json.optLong("create_time", item.publishTime);
        item.duration = json.optLong("video_duration");
        item.likeCount = json.optLong("digg_count");
        item.videoSize = json.optLong("video_size");
        item.contentType = json.optString("content_type", null);
        item.stick = json.optBoolean("is_stick");
        item.streamUrl = json.optString("stream_url", null);
        item.channelType = json.optString("channel_type", null);
        // -1 when cell_type is missing.
        item.status = json.optInt("cell_type", -1);
        JSONObject user = json.optJSONObject("user_info");
        // Without user_info the author stays null.
        if (user != null) {
            Author author = new Author();
            author.userId = user.optString("user_id", null);
            author.name = user.optString("name", null);
            author.avatarUrl = user.optString("avatar_url", null);
            item.author = author;
        }
        JSONArray images = json.optJSONArray("cover_image_list");
        // A missing array leaves images null; an empty one gives an empty list and no coverUrl.
        if (images != null) {
            item.images = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                JSONObject image = images.optJSONObject(i);
                // Non-object entries are skipped, so positions in images can differ from the
                // JSON's.
                if (image == null) continue;
                CoverImage cover = new CoverImage();
                cover.url = image.optString("url", null);
                cover.width = image.optInt("width");
                cover.height = image.optInt("height");
                item.images.add(cover);
            }
            // The cover is the first kept image's url, which may itself be null.
            if (!item.images.isEmpty()) item.coverUrl = item.images.get(0).url;
        }
        return item;
    }

    /** Adds the signed fields every content request carries (signature, nonce, timestamp, partner, token) to the params. */
    public static java.util.Map<String, String> addCommonParams(java.util.Map<String, String> params) {
        String nonce = app.tnc.util.HashUtils.shortUuid();
        // Seconds, not milliseconds; the same value is signed and sent.
        String timestamp = String.valueOf(app.tnc.util.Clock.getInstance().currentTimeMillis() / 1000L);
        // The signature covers this call's nonce and timestamp, so both must be the ones put into
        // the params below.
        params.put("signature", app.tnc.util.HashUtils.sha1OfSorted(nonce, com.bytedance.sdk.dp.core.DevInfo.sSecureKey, timestamp));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", sdk.content.internal.core.feed.partner.PartnerConfig.getPartner(null));
        params.put("access_token", sdk.content.internal.core.feed.account.InfoRegistry.getInstance().getAccessToken());
        return params;
    }
}
