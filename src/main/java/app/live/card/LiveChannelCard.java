/*
 * Binds a live-channel card that hosts an ActivityHelper view inside its container. On a first
 * bind the helper is created for "live_channel", loaded, and its view is added if one exists. On a
 * rebind the helper is re-attached to the view already there and loaded again, with a fallback
 * callback also set.
 */
package app.live.card;

import android.widget.FrameLayout;

import app.live.impl.LiveViewCallback;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.sdk.host.core.feature.card.BaseCard;
import app.res.ids.AppResources;
import app.sdk.host.core.shared.view.livecard.ActivityHelper;
import app.sdk.host.core.shared.view.livecard.Logger;

public class LiveChannelCard extends BaseCard<Logger> {

    public LiveChannelCard(Logger data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.liveChannelCard;
    }

    @Override
    public void bindData(ArticleViewHolder holder) {
        FrameLayout container = (FrameLayout) holder.findView(AppResources.ViewIds.liveChannelContainer);
        if (container.getChildCount() == 0) {
            ActivityHelper activityHelper = ActivityHelper.create("live_channel");
            // The callback is an anonymous LiveViewCallback with no overrides.
            activityHelper.setCallback(new LiveViewCallback<Boolean>() {

            });
            activityHelper.load();
            if (activityHelper.getView() != null) {
                container.addView(activityHelper.getView());
            }
        } else {
            // The attached view is already in the container, so it is not added again.
            ActivityHelper activityHelper = ActivityHelper.attach(container.getChildAt(0));
            activityHelper.setCallback(new LiveViewCallback<Boolean>() {

            });
            activityHelper.setFallbackCallback(new LiveViewCallback<Boolean>() {

            });
            activityHelper.load();
        }
    }
}
