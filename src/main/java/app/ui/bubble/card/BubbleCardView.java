/*
 * Inflates the bubble card layout and styles it from DPWidgetBubbleParams: corner radii and fill
 * colour on the container, the icon's drawable, size and visibility, and the title's text, size,
 * colour and typeface. create is the entry point; it builds the view on InnerManager's context and
 * calls bind. bind also installs the click handler, which opens DPDrawPlayActivity.oooO0O0O with
 * DrawConfigHolder's context and config, then reports the click through both EventReporter and
 * trackInfo.
 */
package app.ui.bubble.card;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.utils.InnerManager;

import solvevik.host.proxy.core.modules.config.DrawConfigHolder;
import app.sdk.core.internal.feature.report.EventReporter;
import app.sdk.content.core.internal.track.BubbleTrackParams;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

/**
 * 悬浮气泡卡片
 */
public class BubbleCardView extends FrameLayout {

    /**
     * Built in bind from the scene name; the click handler relies on bind having run first.
     */
    public BubbleTrackParams trackInfo;
    public DPWidgetBubbleParams bubbleParams;

    public String sceneName;

    public static BubbleCardView create(DPWidgetBubbleParams bubbleParams, String sceneName) {
        BubbleCardView bubbleCardView = new BubbleCardView(InnerManager.getContext());
        bubbleCardView.bind(bubbleParams, sceneName);
        return bubbleCardView;
    }

    public BubbleCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        inflate(InnerManager.getContext(), AppResources.LayoutResources.view_bubble_card, this);
    }

    public final void bind(DPWidgetBubbleParams bubbleParams, String sceneName) {
        this.sceneName = sceneName;
        trackInfo = new BubbleTrackParams(null, sceneName, "bubble", null);
        this.bubbleParams = bubbleParams;
        LinearLayout container = findViewById(AppResources.ViewIds.bubble_card_container);
        try {
            // Any exception here, such as a background that is not a GradientDrawable or a null
            // mRadius, skips the rest of this block, including setColor.
            GradientDrawable gradientDrawable = (GradientDrawable) container.getBackground();
            float[] radius = new float[this.bubbleParams.mRadius.length];
            // Each entry goes through ScreenUtils2.dp; setCornerRadii reads the array as x,y pairs
            // for the corners in the order top-left, top-right, bottom-right, bottom-left.
            for (int i = 0; i < this.bubbleParams.mRadius.length; i++) {
                radius[i] = ScreenUtils2.dp(this.bubbleParams.mRadius[i]);
            }
            gradientDrawable.setCornerRadii(radius);
            gradientDrawable.setColor(this.bubbleParams.mBackgroundColor);
        } catch (Exception e) {
            // 失败时保留布局自带的背景
        }

        ImageView bubbleIcon = findViewById(AppResources.ViewIds.bubble_card_icon);
        // A null drawable leaves the layout's own icon background in place; the size below is
        // applied either way.
        if (bubbleParams.mIconDrawable != null) {
            bubbleIcon.setBackgroundDrawable(this.bubbleParams.mIconDrawable);
        }
        // The cast requires the icon's direct parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bubbleIcon.getLayoutParams();
        layoutParams.width = ScreenUtils2.dp(this.bubbleParams.mIconWidth);
        layoutParams.height = ScreenUtils2.dp(this.bubbleParams.mIconHeight);
        bubbleIcon.setLayoutParams(layoutParams);
        bubbleIcon.setVisibility(this.bubbleParams.mShowIcon ? VISIBLE : GONE);

        TextView bubbleTitle = findViewById(AppResources.ViewIds.bubble_card_title);
        // A null or empty title falls back to the bubble_card_default_title string.
        if (this.bubbleParams.mTitleText != null && !this.bubbleParams.mTitleText.isEmpty()) {
            bubbleTitle.setText(this.bubbleParams.mTitleText);
        } else {
            bubbleTitle.setText(getResources().getString(AppResources.StringResources.bubble_card_default_title));
        }
        // setTextSize(float) treats the value as scaled pixels.
        bubbleTitle.setTextSize(this.bubbleParams.mTitleTextSize);
        bubbleTitle.setTextColor(this.bubbleParams.mTitleTextColor);
        if (this.bubbleParams.mTitleTypeface != null) {
            bubbleTitle.setTypeface(this.bubbleParams.mTitleTypeface);
        }

        // Replaces any earlier listener, so a second bind call points the click at the latest
        // params.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DPDrawPlayActivity.oooO0O0O(DrawConfigHolder.getInstance().getContext(), DrawConfigHolder
                        .getInstance().getConfig(), bubbleParams.mScene, bubbleParams.mListener, bubbleParams.mAdListener);

                // Uses the same event name and arguments as BubbleCardItem.reportShow.
                EventReporter.report(
                        "video_bubble",
                        bubbleParams.mComponentPosition,
                        bubbleParams.mScene,
                        null,
                        null);
                trackInfo.reportClick(bubbleParams.mScene);
            }
        });
    }

}
