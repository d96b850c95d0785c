/*
 * Writes ad tracking fields into a map the caller supplies. The map is changed in place, and
 * callers pick which helpers to call.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;

import app.tnc.util.HashUtils;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.feed.item.FeedItem;

import java.util.Map;

/**
 * 广告埋点参数
 */
public class AdTrackParams {
    public static void putTotalDuration(long duration, Map<String, Object> params) {
        params.put("total_duration", duration);
    }

    /**
     * Each key is written only when its source object is non-null, so a missing piece leaves that
     * key out of the map rather than storing null.
     */
    public static void putAdParams(Map<String, Object> params, AdDrawSession adDrawSession, AdLoader adLoader, FeedItem feedItem) {
        if (null != adDrawSession) {
            params.put("ad_id", adDrawSession.getAdId());
        }

        if (null != adLoader) {
            params.put("request_id", adLoader.getRequestId());
        }

        if (null != feedItem) {
            String uuid = feedItem.getUniqueKey();
            if (!TextUtils.isEmpty(uuid)) {
                // The item's unique key is turned into bytes with the platform default charset and
                // hashed through HashUtils. The result is cut to its first 16 characters when
                // longer. An empty key adds no ad_unique_id.
                String md5 = HashUtils.md5Hex(HashUtils.md5(uuid.getBytes()));
                if (!TextUtils.isEmpty(md5) && md5.length() > 16) {
                    md5 = md5.substring(0, 16);
                }
                params.put("ad_unique_id", md5);
            }
        }
    }

    public static void putCurrentDuration(long duration, Map<String, Object> params) {
        params.put("current_duration", duration);
    }

    /**
     * Unlike putAdParams, ad_id is written as given, without a null check.
     */
    public static void putAdIdParams(Map<String, Object> params, String adId, AdLoader adLoader) {
        params.put("ad_id", adId);
        if (null != adLoader) {
            params.put("request_id", adLoader.getRequestId());
        }
    }
}
