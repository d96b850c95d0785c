/*
 * Adapts bubble params to a recycler fragment. getView builds one BubbleCardView on its first call
 * and returns that view afterwards, reportShow logs a video_bubble event, and destroy removes the
 * AdManager entry keyed by the params' hashCode.
 */
package app.ui.bubble.card;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBubbleParams;

import app.ad.feed.model.AdManager;
import app.sdk.core.internal.feature.report.EventReporter;
import app.sdk.content.core.ui.widget.base.AbstractRecyclerFragment;

public class BubbleCardItem extends AbstractRecyclerFragment {

    public DPWidgetBubbleParams bubble;
    public BubbleCardView cardView;
    public String sceneName;

    public BubbleCardItem(String sceneName, DPWidgetBubbleParams bubbleParams) {
        this.sceneName = sceneName;
        this.bubble = bubbleParams;
    }

    @Override
    public void destroy() {
        if (this.bubble != null) {
            AdManager.getInstance().remove(this.bubble.hashCode());
        }
    }

    @Override
    public View getView() {
        if (cardView == null) {
            cardView = BubbleCardView.create(bubble, sceneName);
        }
        return cardView;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // Dereferences bubble here, so the params must be non-null whenever the card is shown.
        EventReporter.report(
                "video_bubble",
                bubble.mComponentPosition,
                bubble.mScene,
                null,
                null);
    }
}
