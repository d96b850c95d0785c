/*
 * Drives an ad video card whose author row is shown on bind and whose overlay, wired only for
 * episode 1, fades in from a delayed post. bindVideo must run first, because it looks up the views
 * that getBasicViews, getDetailViews and the overlay timer use. All timing goes through one
 * main-thread Handler. hideViews and bindVideo both cancel its pending posts and clear
 * overlayPending, so a stale fade cannot reach a hidden or rebound card.
 */
package app.draw.ad.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.feed.model.AdLoader;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.res.ids.ViewIds;
import app.tnc.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class VideoCardHolder extends BaseVideoHolder {

    /**
     * Posts run on the UI thread, so the runnable may touch views;
     * removeCallbacksAndMessages(null) drops every post queued on this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays set while a fade post is queued, so repeated calls don't queue a second one.
     */
    public boolean overlayPending;
    public Animation fadeInAnimation;
    public View authorRow;
    public View overlayView;
    public View statusView;
    public ImageView coverImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView durationText;
    public View infoView;
    public View closeButton;

    public static View getOverlayView(VideoCardHolder holder) {
        return holder.overlayView;
    }

    /**
     * Built once and reused: a 500 ms fade from transparent to opaque on an accelerating curve.
     */
    public final Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    public static Animation getFadeInOf(VideoCardHolder holder) {
        return holder.getFadeInAnimation();
    }

    public VideoCardHolder(View itemView, AdLoader item) {
        super(itemView, item);
    }

    @Override
    public void bindVideo() {
        // Drops a fade posted for the earlier binding before the views are looked up again.
        mainHandler.removeCallbacksAndMessages(null);
        overlayPending = false;
        authorRow = itemView.findViewById(ViewIds.authorRow);
        ((TextView) authorRow.findViewById(ViewIds.atTitleText)).setText(String.format("@%s", item.getTitle()));
        ((TextView) authorRow.findViewById(ViewIds.authorText)).setText(buildAuthorText(authorRow.getContext(), item.getAuthorName(), item.getLabel()));
        // This is the info layout inside the author row; the overlay's own info layout is found
        // separately under overlayView.
        statusView = authorRow.findViewById(ViewIds.infoLayout);
        ((TextView) authorRow.findViewById(ViewIds.durationText)).setText(String.valueOf(item.getDuration()));
        authorRow.setVisibility(View.VISIBLE);

        // Overlay fields stay null unless episodeIndex is 1, and showOverlayDelayed returns
        // early when overlayView is null.
        if (episodeIndex == 1) {
            overlayView = itemView.findViewById(ViewIds.overlayLayout);
            coverImage = overlayView.findViewById(ViewIds.coverImage);
            titleText = overlayView.findViewById(ViewIds.titleText);
            subtitleText = overlayView.findViewById(ViewIds.subtitleText);
            durationText = overlayView.findViewById(ViewIds.durationText);
            infoView = overlayView.findViewById(ViewIds.infoLayout);
            closeButton = overlayView.findViewById(ViewIds.closeButton);

            // The icon is circle-cropped and resized to 30 dp square before it loads into the
            // cover image.
            ImageRequestBuilder request = ImageLoader.with(coverImage.getContext())
                    .load(item.getIconUrl());
            request.circleCrop();
            request.resize(ScreenUtils2.dp(30.0F), ScreenUtils2.dp(30.0F));
            request.into(coverImage);
            titleText.setText(item.getTitle());
            subtitleText.setText(item.getAuthorName());
            durationText.setText(String.valueOf(item.getDuration()));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding leaves the overlay not VISIBLE, so a later showOverlayDelayed call
                    // can queue the fade again.
                    getOverlayView(VideoCardHolder.this).setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public List<View> getBasicViews() {
        // Always holds two entries; overlayView is null here if bindVideo has never run with
        // episodeIndex 1.
        List<View> views = new ArrayList<>();
        views.add(authorRow);
        views.add(overlayView);
        return views;
    }

    @Override
    public List<View> getDetailViews() {
        List<View> views = new ArrayList<>();
        // The author row's info layout always comes first. For episode 1 the overlay's cover,
        // title, subtitle and info follow, but not its duration text or close button.
        views.add(statusView);
        if (episodeIndex == 1) {
            views.add(coverImage);
            views.add(titleText);
            views.add(subtitleText);
            views.add(infoView);
        }
        return views;
    }

    @Override
    public void hideViews() {
        // Cancelling first stops a queued fade from making the overlay visible again after it is
        // hidden.
        mainHandler.removeCallbacksAndMessages(null);
        overlayPending = false;
        // The null checks let this run before bindVideo has looked up any views.
        if (authorRow != null) {
            authorRow.setVisibility(View.GONE);
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    // Fades the overlay in after five seconds unless it is already visible.
    @Override
    public void showOverlayDelayed(long highCardOverlayDelay, long highCardOverlayInterval) {
        // A missing overlay, an overlay already shown or a fade already queued each make this call
        // do nothing.
        if (overlayView == null || overlayView.getVisibility() == View.VISIBLE || overlayPending) {
            return;
        }
        // Both delay arguments are ignored; the wait is always 5000 ms. One post is pending at a
        // time, and it is cancelled when the card is hidden or rebound.
        overlayPending = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag lets a later call queue another fade once this one has run.
                overlayPending = false;
                getOverlayView(VideoCardHolder.this).startAnimation(getFadeInOf(VideoCardHolder.this));
                getOverlayView(VideoCardHolder.this).setVisibility(View.VISIBLE);
            }
        }, 5000);
    }
}
