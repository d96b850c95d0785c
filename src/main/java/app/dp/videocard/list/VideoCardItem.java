/*
 * Wraps a video card list as a feed element that holds the videos, extra items, ad session and
 * card parameters. It builds a VideoCardView from them on the first getView call and reuses that
 * view afterwards. onResume and onPause start and stop the view's auto scroll, destroy drops the
 * ad entry tied to the card parameters, and reportShow sends a show event for the first video.
 */
package app.dp.videocard.list;

import android.view.View;

import com.bytedance.sdk.dp.DPComponentPosition;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.fragment.proxy.DefaultDPElement;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import app.feed.item.FeedItem;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.sdk.core.internal.feature.report.EventReporter;

public class VideoCardItem extends DefaultDPElement {

    public List<Object> videoList;
    public List<Object> extraList;
    public AdDrawSession adSession;
    public int layoutType;
    public VideoCardView cardView;
    public DPWidgetVideoCardParams cardParams;
    public String scene;
    public AutoScrollHelper.ScrollConfig scrollConfig;

    public VideoCardItem(List<Object> videoList,
                         List<Object> extraList,
                         DPWidgetVideoCardParams cardParams,
                         int layoutType,
                         AdDrawSession adSession,
                         String scene,
                         AutoScrollHelper.ScrollConfig scrollConfig) {
        this.videoList = videoList;
        this.extraList = extraList;
        this.adSession = adSession;
        this.layoutType = layoutType;
        this.cardParams = cardParams;
        this.scene = scene;
        this.scrollConfig = scrollConfig;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public void destroy() {
        if (cardParams != null) {
            // Removal is keyed by cardParams.hashCode(); with null params nothing is removed.
            AdManager.create().remove(cardParams.hashCode());
        }
    }

    @Override
    public View getView() {
        // The view is built once from the element's current fields; later changes to videoList or
        // cardParams do not rebuild it.
        if (cardView == null) {
            cardView = VideoCardView.create(
                    InnerManager.getContext(),
                    cardParams,
                    videoList,
                    extraList,
                    layoutType,
                    adSession,
                    scene,
                    scrollConfig
            );
        }
        return cardView;
    }

    /**
     * Before getView has created the view, resume and pause do nothing.
     */
    public void onResume() {
        if (cardView != null) {
            cardView.startAutoScroll();
        }
    }

    public void onPause() {
        if (cardView != null) {
            cardView.stopAutoScroll();
        }
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // cardParams is dereferenced without a null check, so reportShow requires it to be set.
        DPComponentPosition position = cardParams.mComponentPosition;
        String scene = cardParams.mScene;
        String type = "video_short_card";

        FeedItem item = null;
        // An empty or null videoList reports a null item; otherwise the first element is cast and
        // must be a FeedItem.
        if (videoList != null && !videoList.isEmpty() ) {
            item = (FeedItem) videoList.get(0);
        }
        EventReporter.report(type, position, scene, item, null);
    }
}
