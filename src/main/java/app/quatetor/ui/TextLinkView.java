/*
 * Text-chain widget view: a ViewFlipper2 holds one inflated row per feed item and rotates through
 * them, each row styled from the DPWidgetTextChainParams. bind rebuilds all rows and timing, and
 * sets a click handler that opens whichever row is showing. flipper.oOOOO000 is called from both
 * onAttachedToWindow and bind when already attached, so whichever happens later makes the call.
 */
package app.quatetor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.ViewFlipper2;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.config.DrawConfigHolder;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import app.sdk.core.internal.feature.report.EventReporter;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;
import app.sdk.content.core.internal.track.BubbleTrackParams;

/**
 * 图文链界面 view
 *
 */
public class TextLinkView extends FrameLayout {

    /**
     * Its child order matches items, which lets the click handler map the displayed child index to
     * a feed item.
     */
    public ViewFlipper2 flipper;
    public DPWidgetTextChainParams params;
    public List<FeedItem> items;
    public BubbleTrackParams stats;
    public String scene;


    /**
     * Uses the SDK's stored context rather than a caller's context.
     */
    public static TextLinkView create(DPWidgetTextChainParams params, List<FeedItem> items, String scene) {
        TextLinkView view = new TextLinkView(InnerManager.getContext());
        view.bind(items, params, scene);
        return view;
    }

    public TextLinkView(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        flipper.oOOOO000();
    }

    /**
     * Inflates into this view. loadAnimation returns new Animation objects, so the durations set
     * in bind affect only this flipper.
     */
    public final void initView() {
        inflate(InnerManager.getContext(), AppResources.LayoutResources.quateTorView, this);
        flipper = findViewById(AppResources.ViewIds.quateTorFlipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.AnimResources.flipIn));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.AnimResources.flipOut));
    }

    public void bind(@NonNull List<FeedItem> items, DPWidgetTextChainParams params, String scene) {
        this.items = items;
        this.params = params;
        this.scene = scene;
        stats = new BubbleTrackParams(null, this.scene, "textlink", null);
        // Clears the old rows so that calling bind again replaces the content instead of appending
        // to it.
        flipper.removeAllViews();

        flipper.getInAnimation().setDuration(this.params.mAnimationDuration);
        flipper.getOutAnimation().setDuration(this.params.mAnimationDuration);
        // Each row stays for the show time plus the transition, e.g. 3000 + 500 gives an interval
        // of 3500. The sum is truncated to int.
        flipper.setFlipInterval((int) (this.params.mShowDuration + this.params.mAnimationDuration));

        for (FeedItem item : this.items) {
            // Inflated without a parent; the flipper becomes its parent through addView below.
            View itemView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResources.quateTorItem, null);
            ((LinearLayout) itemView.findViewById(AppResources.ViewIds.quateTorItemRoot)).setBackgroundColor(this.params.mBackgroundColor);
            ImageView icon = itemView.findViewById(AppResources.ViewIds.quateTorItemIcon);
            if (this.params.mIconDrawable != null) {
                icon.setBackgroundDrawable(this.params.mIconDrawable);
            }

            LinearLayout.LayoutParams iconlp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Icon width and height in the params are dp values, converted to pixels here.
            iconlp.width = ScreenUtils2.dp2px(this.params.mIconWidth);
            iconlp.height = ScreenUtils2.dp2px(this.params.mIconHeight);
            icon.setLayoutParams(iconlp);
            icon.setVisibility(this.params.mShowIcon ? VISIBLE : GONE);

            TextView title = itemView.findViewById(AppResources.ViewIds.quateTorItemTitle);
            title.setText(item.getTitle());
            title.setTextSize(this.params.mTitleTextSize);
            title.setTextColor(this.params.mTitleTextColor);
            if (this.params.mTitleTypeface != null) title.setTypeface(this.params.mTitleTypeface);
            TextView watch = itemView.findViewById(AppResources.ViewIds.quateTorItemWatch);
            // The view count is formatted by CountFormatter with argument 2 and the suffix "观看" is
            // appended.
            watch.setText(CountFormatter.format(item.getViewCount(), 2) + "观看");
            watch.setTextSize(this.params.mWatchTextSize);
            watch.setTextColor(this.params.mWatchTextColor);
            if (this.params.mWatchTypeface != null) watch.setTypeface(this.params.mWatchTypeface);
            watch.setVisibility(this.params.mShowWatch ? VISIBLE : GONE);

            flipper.addView(itemView);
        }

        // One listener for the whole view; the item it opens depends on which row the flipper
        // shows at the moment of the click.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items the flipper has no children, so there is no index to look up.
                if (items.isEmpty()) return;
                FeedItem item = items.get(flipper.getDisplayedChild());
                // 视频详情
                DPDrawPlayActivity.oOO0OO0(item,
                        DrawConfigHolder.getInstance().getAppId(),
                        DrawConfigHolder.getInstance().getAppName(),
                        params.mScene,
                        params.mListener,
                        params.mAdListener);
                EventReporter.report("video_text_chain", params.mComponentPosition, params.mScene, item, null);
                stats.track(params.mScene);
            }
        });

        // If the view is already attached, onAttachedToWindow will not fire again, so the call has
        // to be made here for the new rows.
        if (ViewCompat.isAttachedToWindow(this)) {
            flipper.oOOOO000();
        }
    }
}
