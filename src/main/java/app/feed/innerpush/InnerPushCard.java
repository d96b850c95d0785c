/*
 * Wraps one feed item as an inner-push card for the recycler fragment base class. The getters read
 * from feedItem with empty or zero fallbacks, and getApiDatas wraps the item in a single
 * PushNativeData. getView builds the PushCardView once and caches it, and showInnerPush shows that
 * view only if getView has already run. destroy removes the ad stored under the push params' hash
 * code.
 */
package app.feed.innerpush;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment;
import app.ad.feed.model.AdManager;
import app.feed.item.FeedItem;
import app.sdk.core.internal.feature.report.EventReporter;

public class InnerPushCard extends AbstractRecyclerFragment {

    public DPWidgetInnerPushParams pushParams;
    public FeedItem feedItem;
    public String sourceTag;

    public PushCardView pushView;

    public InnerPushCard(FeedItem item, DPWidgetInnerPushParams pushParams, String sourceTag) {
        feedItem = item;
        this.pushParams = pushParams;
        this.sourceTag = sourceTag;
    }

    @Override
    public void destroy() {
        if (pushParams != null) {
            AdManager.getInstance().removeAd(pushParams.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> list = new ArrayList<>();
        if (feedItem != null) {
            // A null item gives an empty list rather than null.
            list.add(new PushNativeData(feedItem, sourceTag, pushParams));
        }
        return list;
    }

    @Override
    public int getCommentCount() {
        return feedItem == null ? 0 : feedItem.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        // Multiplies the item's time by 1000 in long arithmetic, e.g. 1700000000 becomes
        // 1700000000000.
        return feedItem == null ? 0 : (feedItem.getPublishTime() * 1000L);
    }

    @Override
    public String getTitle() {
        return feedItem == null ? "" : feedItem.getTitle();
    }

    @Override
    public String getUserName() {
        return feedItem == null || feedItem.getUser() == null ? "" : feedItem.getUser().getName();
    }

    @Override
    public View getView() {
        if (pushView == null) {
            pushView = PushCardView.create(pushParams, feedItem, sourceTag);
        }
        return pushView;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // pushParams must be non-null here; the component position and scene are read from it.
        EventReporter.report("video_inner_push", pushParams.mComponentPosition, pushParams.mScene, feedItem, null);
    }

    @Override
    public void showInnerPush() {
        super.showInnerPush();
        if (pushView != null) {
            pushView.show();
        }
    }
}
