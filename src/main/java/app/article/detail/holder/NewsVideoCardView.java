/*
 * Holder that loads a video card for a FeedItem's children once and places the card's view in the
 * item's container. onBind resets the container, then either starts an asynchronous load through
 * VideoCardAdController or reuses the card already loaded. On success the callback stores the card
 * and calls attachCardElement, which attaches only if the holder is still bound to the same item
 * and not detached. releaseCardElement and resumeCardElement forward pause and resume to the card.
 */
package app.article.detail.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import app.content.feed.dp.core.config.VideoCardParamsHelper;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.feed.item.FeedItem;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.dp.videocard.list.VideoCardAdController;
import app.dp.videocard.list.VideoCardItem;
import app.res.ids.AppResources;
import app.timer.ViewUtils;

public class NewsVideoCardView extends ArticleBaseHolder<FeedItem> {

    public FrameLayout cardContainer;
    public View placeholderView;
    public VideoCardItem cardElement;
    public VideoCardAdController cardLoader;
    /**
     * Set by onDetach and cleared by onBind, so a load that finishes after detach does not add the
     * card.
     */
    public boolean detached = false;

    public NewsVideoCardView(FeedItem data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.newsVideoCard;
    }

    /**
     * Only pauses the card, and does nothing if no card has loaded yet.
     */
    public void releaseCardElement() {
        if (cardElement != null) {
            cardElement.onPause();
        }
    }

    public final void attachCardElement() {
        if (detached) {
            return;
        }
        // If the container was rebound to another item before loading finished, its tag differs
        // and the card is not added under the wrong item.
        if (cardContainer.getTag() != item) {
            return;
        }
        if (cardElement == null) {
            return;
        }
        // The card view may still sit in a previous container, so it is detached from it first.
        View cardView = cardElement.getView();
        ViewUtils.removeFromParent(cardView);
        cardContainer.addView(cardView);
        // The placeholder appears only once a card is attached; onBind hides it first.
        placeholderView.setVisibility(View.VISIBLE);
    }

    public void resumeCardElement() {
        if (cardElement != null) {
            cardElement.onResume();
        }
    }

    @Override
    public void onDetach(ArticleViewHolder holder) {
        super.onDetach(holder);
        detached = true;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        LG.d("NewsVideoCardView", "load video card start");
        // A reused holder may have been detached before, so the flag is reset here.
        detached = false;
        cardContainer = holder.findView(AppResources.ViewIds.container);
        placeholderView = holder.findView(AppResources.ViewIds.placeholder);
        // The tag records which item owns the container, for the check in attachCardElement.
        cardContainer.setTag(item);
        // Removes any card view left over from an earlier binding.
        cardContainer.removeAllViews();
        placeholderView.setVisibility(View.GONE);
        // Loads only once per holder. Later binds reuse the stored card.
        if (cardElement == null) {
            DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain().hideTitle(true);
            // The dislike listener needs the host activity, so it is set only when a host context
            // exists.
            if (hostContext != null) {
                params.dislikeListener(hostContext.getActivity(), new DPWidgetVideoCardParams.IDislikeListener() {
                    @Override
                    public void onSelected(String dislikeReason) {
                    }
                });
            }
            VideoCardParamsHelper.applyDefaults(params);
            cardLoader = VideoCardAdController.create();
            // The request carries the channel, the params, the item's children and the value 4,
            // along with a scroll config.
            cardLoader.loadWithCallback(channel, params, new IDPWidgetFactory.Callback() {
                                            @Override
                                            public void onError(int code, String message) {
                                                LG.d("NewsVideoCardView", "load video card error");
                                            }

                                            @Override
                                            public void onSuccess(IDPElement vc) {
                                                LG.d("NewsVideoCardView", "load video card success");
                                                // Results of other element types, like errors, leave
                                                // cardElement null, so the next onBind tries loading
                                                // again.
                                                if (vc instanceof VideoCardItem) {
                                                    cardElement = (VideoCardItem) vc;
                                                    attachCardElement();
                                                }
                                            }
                                        }, item.getChildren(), 4,
                    new AutoScrollHelper.ScrollConfig() {
                        @Override
                        public void onItemProgress(@Nullable FeedItem item, long position, long duration) {
                            // Playback progress for each card item is forwarded to the host
                            // context.
                            hostContext.onItemProgress(item, position, duration);
                        }

                        @Override
                        public void onItemVisible(@Nullable Object item, int index) {

                        }

                        @Override
                        public void onItemHidden(@Nullable Object item, int index) {

                        }
                    }
            );
        } else {
            // The card is already loaded, so it only needs moving into this binding's container.
            attachCardElement();
        }
    }
}
