/*
 * Binds the refresh card shown for EndCard items and animates it from progress events. bindData
 * finds the text and refresh views and registers progressListener with AdDrawRegistry. The
 * listener then drives the view's progress, switches the text at halfway and plays a scale pulse
 * once per upward crossing. bindData has to run before any event arrives, because the listener
 * uses the views it sets.
 */
package app.dp.videocard.list;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.core.view.videocard.DPRVideoCardRefreshView;

import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.dp.sdk.core.card.event.ProgressAnimator;
import app.feed.item.EndCard;
import app.dp.sdk.core.res.R;

public class VideoCardRefreshHolder extends BaseCardBinder {

    @Override
    public Object getLayoutId() {
        return R.layout.card_item_video_refresh;
    }

    public TextView progressText;
    public DPRVideoCardRefreshView refreshView;
    /**
     * Set after the pulse plays at or above half progress and cleared below it, so the pulse
     * repeats only after progress drops and rises again.
     */
    public boolean animationPlayed;
    public int layoutType;

    public AdLoadListener progressListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof ProgressAnimator) {
                float progress = ((ProgressAnimator) event).getProgress();
                // Progress above 1 is clamped; for example, 1.3 shows as full and still counts as
                // past halfway.
                if (progress > 1f) {
                    progress = 1f;
                }
                refreshView.setProgress(progress);
                if (progress >= 0.5f) {
                    progressText.setText(R.string.dp_video_card_refresh_text2);
                    if (animationPlayed) {
                        return;
                    }
                    startScaleAnimation();
                    animationPlayed = true;
                } else {
                    progressText.setText(R.string.dp_video_card_refresh_text1);
                    animationPlayed = false;
                }
            }
        }
    };

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
        if (holder == null) {
            return;
        }
        progressText = (TextView) holder.getView(R.id.tt_coin_progress_text);
        refreshView = (DPRVideoCardRefreshView) holder.getView(R.id.dp_refresh_view);
        progressText.setText(R.string.dp_video_card_refresh_text1);
        animationPlayed = false;
        // With the extra-large font style on layout 1, the progress text uses the XL dimension
        // scaled by 1.3.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                && layoutType == 1) {
            float scaleSize = holder.itemView.getContext().getResources().getDimension(R.dimen.dp_xl_text_size_scope)
                    * 1.3F;
            holder.setTextSize(R.id.tt_coin_progress_text, scaleSize);
        }
        // Removing the listener before adding it keeps a rebind from registering the same listener
        // again.
        AdDrawRegistry.getInstance().unregister(progressListener);
        AdDrawRegistry.getInstance().register(progressListener);
    }

    @Override
    public boolean isForViewType(Object feedItem, int position) {
        return feedItem instanceof EndCard;
    }

    public void setLayoutType(int typeStaggeredGrid) {
        this.layoutType = typeStaggeredGrid;
    }


    public final void startScaleAnimation() {
        // Scales the text by 10% about its centre for 200 ms; since fillAfter is not set, the text
        // returns to its normal size when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, progressText.getWidth() / 2f, progressText.getHeight() / 2f);
        scaleAnimation.setDuration(200); // 动画时长
        scaleAnimation.setInterpolator(new LinearInterpolator());
        progressText.startAnimation(scaleAnimation);
    }

}
