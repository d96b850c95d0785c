/*
 * Sizes and binds feed items as video cards in a RecyclerView and wires each card's dislike
 * control. Card width and height come from the layout mode and the configured card height.
 * createView applies that size to each inflated view, and bindView loads a cover image, sets the
 * title, and shows either the host's dislike view or the built-in dislike entry. The setters must
 * run first, because createView and bindView read cardParams, recyclerView and layoutMode. A
 * confirmed dislike reports the item and posts a CardReplaceEvent through AdDrawRegistry.
 */
package app.dp.videocard.list;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPVideoCardDislikeView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.res.ids.AppResources;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;
import app.timer.ViewUtils;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.news.popup.PopupManager;
import app.news.popup.TouchInterceptLayout;
import app.dp.sdk.core.card.event.CardReplaceEvent;
import app.feed.report.DislikeReporter;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;

public class VideoCardDelegate extends BaseCardBinder {

    public RecyclerView recyclerView;
    public int layoutMode;
    public DPWidgetVideoCardParams cardParams;
    public String pageTag;

    /**
     * Outside mode 3 with a positive height, height is 1.3562753 times the width. For example, a
     * 1080 px screen in mode 1 gives a width of 711 and a height of (int)(964.31), which is 964.
     */
    public static int getCardHeight(int layoutMode, int cardHeight) {
        // mode 3 with an explicit card height uses that height (in dp) directly
        if (layoutMode == 3 && cardHeight > 0) {
            return ScreenUtils2.dp2px(cardHeight);
        }
        return (int) (1.3562753f * getCardWidth(layoutMode, cardHeight));
    }

    /**
     * In mode 3 with a positive height, the width is derived from the height, so the two methods
     * call each other. This ends because getCardHeight returns directly in that same case.
     */
    public static int getCardWidth(int layoutMode, int cardHeight) {
        // otherwise the width is a fraction of the screen width, depending on the mode
        float widthRatioFull = 1.5182186f;
        // Mode 2 fits more cards per screen width: 1080 / 2.586207 gives a width of 417 and a
        // height of 565. Every other mode, including mode 3 without a height, uses the 1.5182186
        // divisor.
        if (layoutMode == 2)
            widthRatioFull = 2.586207f;
        return (int) (layoutMode == 3 && cardHeight > 0 ? getCardHeight(layoutMode, cardHeight) / 1.3562753f : ScreenUtils2.getScreenWidth(InnerManager.getContext()) / widthRatioFull);
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    public Object createView() {
        // Passing recyclerView with attachToRoot false gives the root layout params from that
        // parent without adding the view to it.
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(AppResources.LayoutResources.videoCardItem, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // cardParams must already be set here, or mCardHeight cannot be read.
            lp.width = getCardWidth(layoutMode, cardParams.mCardHeight);
            lp.height = getCardHeight(layoutMode, cardParams.mCardHeight);
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof FeedItem;
    }

    @Override
    public void bindView(ViewHolder holder, Object data, int position) {
        if (holder == null) {
            return;
        }
        if (!(data instanceof FeedItem)) {
            return;
        }
        FeedItem feedItem = (FeedItem) data;
        List<CoverImage> coverImages = feedItem.getCoverImages();
        String mRentText = null;
        // Only the first cover image's URL is used; with no images, loadImage receives null.
        if (coverImages != null && !feedItem.getCoverImages().isEmpty()) {
            mRentText = feedItem.getCoverImages().get(0).getImageUrl();
        }
        // The image is requested at half the card's pixel size in each dimension.
        holder.loadImage(AppResources.ViewIds.coverImage, mRentText, getCardWidth(layoutMode, cardParams.mCardHeight) / 2, getCardHeight(layoutMode, cardParams.mCardHeight) / 2);
        holder.setText(AppResources.ViewIds.titleText, CountFormatter.format(feedItem.getTitle(), 24));
        // The extra-large title size applies only when the SDK font style is FONT_XL and the mode
        // is 1.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && layoutMode == 1) {
            TextView title = holder.itemView.findViewById(AppResources.ViewIds.titleText);
            float size = holder.itemView.getResources().getDimension(AppResources.DimenResources.titleTextSizeXl);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        RelativeLayout rlDislike = holder.getView(AppResources.ViewIds.dislikeContainer);
        DPVideoCardDislikeView dislikeView = null;
        if (cardParams.mListener != null) {
            dislikeView = cardParams.mListener.getVideoCardDislikeView();
        }
        View dislikeBindView = dislikeView != null ? dislikeView.getDislikeView() : null;
        View dislikeEntry = holder.getView(AppResources.ViewIds.dislikeEntry);
        // An effectively final copy lets the anonymous click listener capture the dislike view.
        DPVideoCardDislikeView finalDislikeView = dislikeView;
        DPVideoCardDislikeView.DislikeCallback dislikeCallback = new DPVideoCardDislikeView.DislikeCallback() {
            @Override
            public void onDislike() {
                // remove item
                CardReplaceEvent event = new CardReplaceEvent();
                event.setItem(feedItem);
                // The adapter position captured at bind time is reported, together with the page
                // tag and scene, before the replace event is posted.
                DislikeReporter.reportDislike(pageTag, cardParams.mScene, null, feedItem, 3, position, "list");
                AdDrawRegistry.getInstance().post(event);
            }
        };
        View.OnClickListener dislikeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's dislike view is tried first. If it is absent or showDislikeWindow
                // returns false, the built-in popup opens, anchored to dislikeEntry, but only when
                // an activity is available.
                if ((finalDislikeView == null || !finalDislikeView.showDislikeWindow(v, dislikeCallback)) && cardParams != null) {
                    if (cardParams.mActivity != null) {
                        PopupManager.getInstance().showDislike(cardParams.mActivity, dislikeEntry, new TouchInterceptLayout.TouchCallback() {
                            @Override
                            public void call() {
                                dislikeCallback.onDislike();
                            }
                        });
                    }
                }
            }
        };
        if (dislikeBindView != null) {
            dislikeEntry.setVisibility(View.GONE);
            rlDislike.setVisibility(View.VISIBLE);
            // A reused holder may still hold an earlier dislike view, so the container is cleared
            // before the new one is added.
            rlDislike.removeAllViews();
            // An Android view can have only one parent, so the shared host view is detached from
            // any previous card first.
            ViewUtils.removeFromParent(dislikeBindView);
            rlDislike.addView(dislikeBindView);
            dislikeBindView.setOnClickListener(dislikeClickListener);
        } else {
            dislikeEntry.setVisibility(View.VISIBLE);
            dislikeEntry.setOnClickListener(dislikeClickListener);
            rlDislike.setVisibility(View.GONE);
            // The small dislike icon's tap area is widened by 10 dp.
            ScreenUtils2.expandTouchArea(dislikeEntry, ScreenUtils2.dp2px(10.0f));
        }
    }
}
