/*
 * Wraps one feed item and the widget news parameters it was opened with, and derives display
 * strings, keys and flags from them. Instances are built by create() followed by chained setters,
 * each returning this. The getters never throw when data or newsParams is null: string getters
 * fall back to "", object getters to null and flags to false or 0. Banner values are only exposed
 * when the category passes DPNewsOneTabFragment.isAllCategory.
 */
package app.feed.ad.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.endpoints.ApiUrls;
import api.endpoints.DataApi;
import app.article.detail.holder.DPNewsOneTabFragment;
import app.feed.item.FeedItem;
import app.feed.item.MediaInfo;
import app.feed.item.Stats;

public final class RelatedNewsBuilder {
    /**
     * One formatter shared by every instance; getFormattedTime feeds it epoch milliseconds.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    public FeedItem data;
    public DPWidgetNewsParams newsParams;
    public String category;
    public long position;
    public String tag;
    /**
     * Filled lazily by getKey from the item URL and reused afterwards.
     */
    public String cachedKey;
    public boolean flagged;
    public long sequence;

    public RelatedNewsBuilder() {
        sequence = 0;
        flagged = false;
    }


    public static RelatedNewsBuilder create() {
        return new RelatedNewsBuilder();
    }

    public RelatedNewsBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @NonNull
    public String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            if (data != null && data.getUrl() != null) {
                cachedKey = ApiUrls.appendStartTime(data.getUrl());
            }
        }
        return TextUtils.isEmpty(cachedKey) ? "" : cachedKey;
    }

    public Map<String, Object> getExtraParams() {
        // A new map is built on each call; with no newsParams it comes back empty instead of null.
        Map<String, Object> extra = new HashMap<>();
        if (newsParams != null) {
            // Records whether the params mark the item as opened from outside, as "outside" or
            // "inside".
            extra.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
        }
        return extra;
    }

    public long getBannerGroupId() {
        // Outside the all-category tab, or without params, no banner group applies and 0 is
        // returned.
        if (newsParams != null && DPNewsOneTabFragment.isAllCategory(category)) {
            return newsParams.mBannerFromGroupId;
        } else {
            return 0L;
        }
    }

    public MediaInfo getAdInfo() {
        if (data != null) {
            return data.getMediaInfo();
        }
        return null;
    }

    public boolean hasTag() {
        return !TextUtils.isEmpty(tag);
    }

    public RelatedNewsBuilder setSequenceInfo(boolean flagged, long sequence) {
        this.flagged = flagged;
        this.sequence = sequence;
        return this;
    }

    public boolean hasBannerData() {
        if (newsParams != null && DPNewsOneTabFragment.isAllCategory(category)) {
            // Same category gate as getBannerGroupId, and a null or empty banner list also counts
            // as no data.
            return newsParams.mBannerDatas != null && !newsParams.mBannerDatas.isEmpty();
        }
        return false;
    }

    public Stats getDetail() {
        if (data != null) {
            return data.getStats();
        }
        return null;
    }

    public boolean isValid() {
        // A tagged entry is valid on its own; otherwise both the item and its params must be set.
        if (hasTag()) return true;
        return data != null && newsParams != null;
    }

    @NonNull
    public String getHeaderText() {
        // Builds "author-label time", where the time part is empty when createTime is not
        // positive; with no author only the time remains, e.g. just "2020/01/02 03:04:05" or "".
        if (data == null) {
            return "";
        }
        String header = "";
        if (data.getAuthorName() != null) {
            header += (data.getAuthorName() + "-" + "头条号 ");
        }
        header += getFormattedTime();
        return header;
    }

    @NonNull
    public String getSource() {
        if (data != null && data.getSourceName() != null) {
            return data.getSourceName();
        }
        return "";
    }

    public String getScene() {
        if (newsParams != null) {
            return newsParams.mScene;
        }
        return null;
    }

    public RelatedNewsBuilder setPosition(long position) {
        this.position = position;
        return this;
    }

    public RelatedNewsBuilder setData(FeedItem data) {
        this.data = data;
        return this;
    }

    @NonNull
    public String getTitle() {
        if (data != null) {
            String title = data.getTitle();
            // An item with a null or empty title shows its duration formatted for the category
            // instead.
            return TextUtils.isEmpty(title) ? DataApi.formatDuration(category, data.getDuration()) : title;
        }
        return "";
    }

    @NonNull
    public String getAuthorName() {
        if (data != null && data.getAuthor() != null && data.getAuthor().getName() != null) {
            return data.getAuthor().getName();
        }
        return "";
    }

    public IDPNewsListener getListener() {
        if (newsParams != null) {
            return newsParams.mListener;
        }
        return null;
    }

    public boolean isOffline() {
        if (data != null) {
            return data.isOffline();
        }
        return false;
    }

    @NonNull
    public String getFormattedTime() {
        String timeStr = "";
        if (data != null) {
            if (data.getCreateTime() > 0) {
                // createTime is held in seconds, so it is scaled to milliseconds, e.g.
                // 1,700,000,000 becomes 1,700,000,000,000. Zero or negative times yield "".
                timeStr = dateFormat.format(data.getCreateTime() * 1000);
            }
        }
        return timeStr;
    }

    public RelatedNewsBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    @NonNull
    public String getAvatarUrl() {
        if (data != null && data.getAuthor() != null && data.getAuthor().getAvatarUrl() != null) {
            return data.getAuthor().getAvatarUrl();
        }
        return "";
    }

    /** Extra values of the page that opens the item. */
    public Map<String, Object> pageExtra;

    public RelatedNewsBuilder setPageExtra(Map<String, Object> pageExtra) {
        this.pageExtra = pageExtra;
        return this;
    }

    public RelatedNewsBuilder setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
        return this;
    }
}
