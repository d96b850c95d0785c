/*
 * Binds AdCard items in a video card list. Each card is inflated at a size derived from the list
 * width and the configured card height. Binding fetches an ad loader for the shared ad session,
 * starts a load and puts the loader's view into the card's ad container. The list width lives in a
 * static field, which setParentWidth and any size call with a nonzero width update. The setters
 * must run before createView and bindView, since those read cardParams and adData, and a failed ad
 * load is passed back through the click listener.
 */
package app.dp.videocard.list;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdViewHelper;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.AdCard;

public class VideoCardProvider extends BaseCardBinder {

    /**
     * Shared by all instances and 0 until a width is set.
     */
    public static int parentWidth = 0;
    public VideoCardAdapter.ViewClickListener clickListener;
    public RecyclerView recyclerView;
    public DPWidgetVideoCardParams cardParams;
    public AdDrawSession adData;

    /**
     * A parentWidth of 0 keeps the last nonzero width stored in the static field, so every
     * provider instance shares one width. The result is 0.56 of calcCardHeight for the same inputs,
     * so it is narrower than the value calcCardHeight returns.
     */
    public static int calcCardWidth(int parentWidth, int cardHeight) {
        if (VideoCardProvider.parentWidth != parentWidth && parentWidth != 0) {
            VideoCardProvider.parentWidth = parentWidth;
        }
        // For a 300 dp height, the width is (int)(300 * 0.56) = 168 dp, with the fraction
        // truncated toward zero.
        return (int) (calcCardHeight(VideoCardProvider.parentWidth, cardHeight) * 0.56);
    }

    /**
     * Updates the shared width the same way calcCardWidth does, then returns VideoCardDelegate's
     * pixel height for that width converted to dp.
     */
    public static int calcCardHeight(int parentWidth, int cardHeight) {
        if (VideoCardProvider.parentWidth != parentWidth && parentWidth != 0) {
            VideoCardProvider.parentWidth = parentWidth;
        }
        return ScreenUtils2.pxToDp(VideoCardDelegate.getCardHeight(VideoCardProvider.parentWidth, cardHeight));
    }

    public void setClickListener(VideoCardAdapter.ViewClickListener listener) {
        clickListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    public void setParentWidth(int parentWidth) {
        VideoCardProvider.parentWidth = parentWidth;
    }

    public void setAdData(AdDrawSession adData) {
        this.adData = adData;
    }

    @Override
    public Object createView() {
        // Inflating with the RecyclerView as parent but without attaching gives the view layout
        // params, which are then resized below.
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(AppResources.layout.videoCardLayout, recyclerView,
                false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Height comes from calcCardHeight and width from calcCardWidth. Swapping these calls
            // changes the card's shape.
            lp.height = ScreenUtils2.dpToPx(calcCardHeight(parentWidth, cardParams.mCardHeight));
            lp.width = ScreenUtils2.dpToPx(calcCardWidth(parentWidth, cardParams.mCardHeight));
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public void bindView(final ViewHolder holder, Object model, final int position) {
        FrameLayout adContainer = (FrameLayout) holder.findView(AppResources.id.adContainer);
        // Clipping to the outline needs API 21; on older versions the ad view is not clipped to
        // the container's shape.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            adContainer.setClipToOutline(true);
        }

        AdLoader adLoader = AdManager.create().getAdLoader(adData);
        // Without a loader for this ad session, the container keeps whatever it already holds.
        if (adLoader == null) {
            return;
        }
        loadAd(holder, adLoader, position);
        View adView = adLoader.getView();
        if (adView != null) {
            // Clearing first keeps a reused holder from showing an earlier ad view alongside the
            // new one.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdViewHelper.markAsAd(adContainer);
        }
    }

    public final void loadAd(final ViewHolder holder, AdLoader adLoader, final int position) {
        if (adLoader == null || holder == null) {
            return;
        }

        // With no activity, no load is started and no error is reported.
        if (cardParams.mActivity == null) {
            return;
        }

        adLoader.load(cardParams.mActivity, new AdLoader.Logger() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(int code, String message) {
                // A load error is sent to the click listener with a null view and this item's
                // position; with no listener the error is ignored.
                if (VideoCardProvider.getClickListener(VideoCardProvider.this) != null) {
                    VideoCardProvider.getClickListener(VideoCardProvider.this).onClick(null, position);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    // 仅支持 AdCard 类型
    @Override
    public boolean isSupported(Object t, int i) {
        return t instanceof AdCard;
    }

    /**
     * Static accessor that the anonymous logger uses to read the listener of its enclosing
     * provider.
     */
    public static VideoCardAdapter.ViewClickListener getClickListener(VideoCardProvider provider) {
        return provider.clickListener;
    }
}
