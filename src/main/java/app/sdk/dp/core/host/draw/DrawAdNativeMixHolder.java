/*
 * Shows one draw-feed item holding a mixed native ad. It asks AdManager for an AdLoader, then
 * either plays the ad's video URL in the page's DPPlayerView or mounts the ad's own view into
 * adContainer. onViewCreated must run before bindData, because bindData and everything after it
 * use the views looked up there. The lifecycle overrides and the two playback listeners share
 * boolean flags (userPaused, adFinished, hasEnded, hasRenderedVideo, adPlaying, wasPlaying) that
 * decide whether the next callback is reported as a start, pause, continue or completion. Those
 * events go to AdEventTracker, the per-session IDPAdListener and a LuckInfo listener chosen by
 * adType.
 */
package app.sdk.dp.core.host.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.core.view.DPCircleImage;
import com.bytedance.sdk.dp.host.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.host.vod.DPPlayerView;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdLoadCallbacks;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdParamsBuilder;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.sdk.dp.core.host.event.AdVisibilityEvent;
import app.feed.item.FeedItem;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import sdk.content.internal.core.feed.util.AdTrackParams;
import app.sdk.dp.core.player.video.VideoPlayListener;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

/**
 * Draw feed holder that shows a native mix ad, played either by the SDK player or by the ad's own view.
 */
public class DrawAdNativeMixHolder extends BaseDrawListener<FeedItem> {

    /**
     * Selects the LuckInfo listener: 1 or 11 picks sGridAdListener and any other value picks
     * sDrawAdListener. It is also passed to AdLoaderApi.computeBottomOffset when margins are laid
     * out.
     */
    public int adType;
    public AdDrawSession adSession;
    public DrawAdContract.DrawAdPlayCallback drawAdCallback;
    public DPWidgetDrawParams drawParams;
    public AdLoader adLoader;
    /**
     * Built only when drawMode is 2, and rebuilt on every bindAdLayout in that mode after the
     * previous holder's views are hidden. updateProgressTips dereferences it unguarded in that
     * mode.
     */
    public BaseVideoHolder videoHolder;
    /**
     * True after onShow or onEnd, false after onStart or onPause. showVideoAd starts playback only
     * while this is true and the host's current position equals this item's position.
     */
    public boolean isResumed = false;
    /**
     * Set by onUnbind and cleared on each bind. The ad request callback checks it, so a result
     * that arrives after unbinding is dropped instead of binding into a recycled view.
     */
    public boolean isReleased = false;
    public DPDrawAdCommLayout commLayout;

    public FeedItem feedItem;
    public View itemRoot;

    public FrameLayout adLayout;
    public DPCircleImage authorAvatar;
    public FrameLayout adContainer;
    public View adView;
    public ImageView avatarView;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView videoCover;
    /**
     * Read from the extra map's "open_ad_live_sign" entry. When true it hides the avatar in the
     * episode holder and stops showFullCard from forcing episode mode 3.
     */
    public boolean isFullscreen;
    /**
     * Set when the user closes the bottom card. While it is set, the 12-second tip cannot reopen
     * that card. Binding and an adLayout click clear it.
     */
    public boolean sideCardShown;
    public RelativeLayout sideTipRoot;
    public LinearLayout sideTipLayout;
    public Button sideButton;
    public Button secondaryButton;
    public Button primaryButton;
    public ViewGroup sideCardContainer;
    /**
     * The three tip flags are one-shot guards, one per progress window in updateProgressTips.
     * resetFlags clears all three so the tips can play again after a replay.
     */
    public boolean tip12sShown;
    public boolean tip7sShown;
    public boolean tip5sShown;
    public int position;

    /**
     * Volatile because it is written from player callbacks. Taps on adContainer are ignored until
     * it is true, and onUnbind reports a stop only when it is true.
     */
    public volatile boolean adPlaying;
    /**
     * Highest position reported by the SDK player, used in pause, continue, stop and error
     * reports. onPlayComplete overwrites it with the loader's elapsed time.
     */
    public long currentProgress;

    /**
     * Set by the timer's second timeout and passed into trackHide, which runs at most once per
     * onShow. It is cleared right after that report.
     */
    public boolean reportedClick = false;
    /**
     * Limits onVisibilityChanged to one show or hide report per onShow, because both onShow and
     * bind reset it.
     */
    public boolean visibilityReported = false;

    /**
     * Taken from the "open_ad_pro_type" extra, defaulting to 0. A value of 2 selects the
     * episode-holder layout and skips the side tips. Any other value uses the side card and bottom
     * card layout.
     */
    public int drawMode;
    /**
     * True whenever the "open_ad_coupon" extra holds any non-null value. Only its presence is
     * checked, never its content.
     */
    public boolean showFullCard;
    /**
     * Identity token for the latest request. Each loadAd call that issues a request replaces it,
     * so a slower earlier callback fails the reference comparison and is ignored.
     */
    private Object adRequestToken;

    /**
     * Counts ad-view actions and completions. When onComplete raises it to 2 (for example one
     * action followed by one completion), the cards and commLayout are hidden and the count
     * restarts at 0.
     */
    public int enterCount;
    /**
     * removeEmptyView records the detached view and its parent here so restoreEmptyView can
     * reattach it. Neither field is ever cleared.
     */
    public View removedView;
    public ViewGroup parentContainer;

    /**
     * Scheduled by updateAdLayout after a video completes. It is paused by pausePlayback, resumed
     * by restorePlayback for video ads, cancelled by stopPlayback and reset in onUnbind.
     */
    public final DelayedActionTimer timer = new DelayedActionTimer();
    /**
     * The first timeout clicks adLayout, which runs its listener and replays the video. The second
     * timeout marks reportedClick and tells the host the ad is visible.
     */
    public final DelayedActionTimer.TimerCallback timerCallback =
            new DelayedActionTimer.TimerCallback() {
                @Override
                public void onFirstTimeout() {
                    if (adLayout != null) {
                        adLayout.performClick();
                    }
                }

                @Override
                public void onSecondTimeout() {
                    if (drawAdCallback != null) {
                        reportedClick = true;
                        drawAdCallback.onAdVisibility(true);
                    }
                }
            };

    /**
     * Only stores the arguments. Views are not available until onViewCreated, and the ad is not
     * requested until bindData.
     */
    public DrawAdNativeMixHolder(int adType,
                                 AdDrawSession session,
                                 DrawAdContract.DrawAdPlayCallback callback,
                                 DPWidgetDrawParams params) {
        this.adType = adType;
        this.adSession = session;
        this.drawAdCallback = callback;
        this.drawParams = params;
    }

    @Override
    public void onAttach(Activity activity, AdLoader.AttachCallback callback) {
        // Does nothing until a request has produced an adLoader.
        if (adLoader != null) {
            adLoader.attach(activity, callback);
        }
    }

    @Override
    public void bindData(boolean isFirst, FeedItem data, int position, @NonNull View itemView) {
        // Only the first bind of this holder calls oOooOooO on the player.
        if (isFirst) {
            videoPlayer.oOooOooO();
        }

        // Bind-time reset of all per-item state, so a recycled holder starts clean. The order
        // matters: margins need commLayout from onViewCreated, and loadAd comes last because its
        // synchronous branch reads the flags reset here.
        feedItem = data;
        this.position = position;
        isReleased = false;
        enterCount = 0;
        currentProgress = 0;
        hasEnded = false;
        adPlaying = false;
        sideCardShown = false;
        reportedClick = false;
        visibilityReported = false;
        resetFlags();
        adjustBottomMargins();
        commLayout.setClickDrawListener(drawAdCallback);
        // Reuses an already loaded adLoader if one exists; otherwise a new request is issued.
        loadAd(position);
    }

    @Override
    public Object getLayoutId() {
        return AppResources.LayoutResources.drawAdMix;
    }

    public DPPlayerView videoPlayer;
    public ImageView pauseIcon;
    public ViewGroup bottomContainer;
    public Animation alphaAnimation;
    public Animation scaleAnimation;

    @Override
    public void onViewCreated(FeedItem data, int position, @NonNull View itemView) {
        // Caches the root and child views that every later step dereferences without null checks,
        // including commLayout, bottomContainer and sideCardContainer in adjustBottomMargins and
        // adLayout in playVideo.
        itemRoot = itemView;
        feedItem = data;
        this.position = position;
        isReleased = false;
        enterCount = 0;
        currentProgress = 0;
        hasEnded = false;
        adPlaying = false;
        reportedClick = false;
        visibilityReported = false;
        pauseIcon = itemView.findViewById(AppResources.ViewIds.pauseIcon);
        videoCover = itemView.findViewById(AppResources.ViewIds.videoCover);
        videoPlayer = itemView.findViewById(AppResources.ViewIds.videoPlayer);
        adContainer = itemView.findViewById(AppResources.ViewIds.adContainer);
        commLayout = itemView.findViewById(AppResources.ViewIds.commLayout);
        sideCardContainer = itemView.findViewById(AppResources.ViewIds.sideCardContainer);
        bottomContainer = itemView.findViewById(AppResources.ViewIds.bottomContainer);
        adLayout = itemView.findViewById(AppResources.ViewIds.adLayout);
    }

    public final void loadAd(int position) {
        // Requests only when no loader is held. onUnbind nulls adLoader, so each rebind after an
        // unbind starts a fresh request.
        if (adLoader == null) {
            final Object requestToken = new Object();
            adRequestToken = requestToken;
            AdParamsBuilder builder = AdParamsBuilder.create();
            // feedItem must be set before this point, because its scene is read without a null
            // check.
            builder.setScene(feedItem.getScene());
            AdManager.getInstance().requestAd(adSession, builder, new AdLoadCallbacks.Callback() {
                @Override
                public void onLoaded(List<AdLoader> loaders) {
                    // Drops results for a released holder or for a superseded request, as
                    // described for adRequestToken.
                    if (isReleased || requestToken != adRequestToken) {
                        return;
                    }
                    // Only the first loader is used. A null or empty list, and the failure
                    // callback, leave the layout unbound with adLoader still null.
                    if (loaders != null && !loaders.isEmpty()) {
                        adLoader = loaders.get(0);
                        Map<String, Object> extraMap = adLoader.getExtraMap();
                        // Defaults are restored before the extras are read so values from a
                        // previously shown ad cannot carry over. The two casts below require a
                        // Boolean and an Integer respectively.
                        isFullscreen = false;
                        drawMode = 0;
                        showFullCard = false;
                        if (extraMap != null) {
                            if (extraMap.get("open_ad_live_sign") != null) {
                                isFullscreen = (Boolean) extraMap.get("open_ad_live_sign");
                            }
                            if (extraMap.get("open_ad_pro_type") != null) {
                                drawMode = (Integer) extraMap.get("open_ad_pro_type");
                            }
                            if (extraMap.get("open_ad_coupon") != null) {
                                showFullCard = true;
                            }
                        }
                        bindAdLayout(position);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            bindAdLayout(position);
        }
    }

    public final void bindAdLayout(final int position) {
        // Hides the previous episode holder's views before binding a new ad. This matters when the
        // old ad used mode 2 and the new one does not.
        if (videoHolder != null) {
            videoHolder.hideViews();
        }
        bindAvatar(adLoader);
        bindTexts(adLoader, position);
        // Starts the video or mounts the ad view before the mode-specific views are bound. Passing
        // false keeps the player's existing state rather than calling ooOOO0o0.
        showVideoAd(false, adLoader, position);
        if (drawMode == 2) {
            int episodeMode = DeviceConfig.getInstance().getDefaultVideoMode();
            int episodeIndex = DeviceConfig.getInstance().getAltVideoMode();
            // Example: with drawMode 2, isFullscreen false and showFullCard true, episodeMode
            // becomes 3 whatever default DeviceConfig reports. The episode index is always taken
            // from getAltVideoMode.
            if (!isFullscreen && showFullCard) {
                episodeMode = 3;
            }
            videoHolder = new AbstractRecyclerFragment(episodeMode, itemRoot, adLoader).create();
            videoHolder.setEpisodeIndex(episodeIndex);
            videoHolder.setShowAvatar(!isFullscreen);
            videoHolder.bindVideo();
            // In this mode the clickable and container views come from the episode holder instead
            // of the side and bottom cards.
            bindClickViews(adLoader, videoHolder.getBasicViews(), videoHolder.getDetailViews());
            commLayout.ooOOO0o0();
            // Inside this branch drawMode is 2, so the marquee is hidden.
            commLayout.setMarqueeVisible(drawMode != 2);
        } else {
            // bindSideCard must run first because it sets sideButton, sideTipRoot and
            // sideTipLayout. bindAdCard sets secondaryButton. The click list below reads all of
            // these fields.
            bindSideCard(adLoader);
            bindAuthorCard(adLoader);
            bindAdCard(adLoader);
            // The first list holds the two card containers and the second holds the individual
            // tappable views. bindClickViews may append the author avatar to the second list.
            List<View> containerViews = new ArrayList<>();
            containerViews.add(sideCardContainer);
            containerViews.add(bottomContainer);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(sideButton);
            clickViews.add(secondaryButton);
            clickViews.add(primaryButton);
            clickViews.add(avatarView);
            clickViews.add(titleText);
            clickViews.add(subtitleText);
            bindClickViews(adLoader, containerViews, clickViews);
        }
    }

    public final void bindTexts(@NonNull AdLoader adLoader, int position) {
        ((TextView) adLayout.findViewById(AppResources.ViewIds.titleText)).setText(adLoader.getTitle());
        ((TextView) adLayout.findViewById(AppResources.ViewIds.subtitleText)).setText(adLoader.getDescription());
        // Caches the overlay's views in fields, which bindAdLayout later places in the click list.
        primaryButton = adLayout.findViewById(AppResources.ViewIds.primaryButton);
        avatarView = adLayout.findViewById(AppResources.ViewIds.avatarView);
        titleText = adLayout.findViewById(AppResources.ViewIds.titleText);
        subtitleText = adLayout.findViewById(AppResources.ViewIds.subtitleText);
        // Each avatar in this holder is loaded from the ad's image URL, center-cropped and resized
        // to 30dp square.
        ImageRequestBuilder builder = ImageLoader.with(avatarView.getContext()).load(adLoader.getImageUrl());
        builder.centerCrop();
        builder.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        builder.into(avatarView);
        // Replays the ad. It hides the overlay and the cards, clears the tip flags and sets
        // showVideoAd's reset flag to true. The timer's first timeout and an adContainer tap while
        // userPaused also reach this listener through performClick.
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdEventTracker.getInstance().trackClick(adSession, feedItem);
                sideCardShown = false;
                adLayout.setVisibility(View.GONE);
                hideSideCards();
                resetFlags();
                showBottomLayout(adLoader);
                showVideoAd(true, adLoader, position);
            }
        });
        primaryButton.setText(adLoader.getButtonText());
    }

    public final void bindAvatar(@NonNull AdLoader adLoader) {
        // commLayout may provide no avatar view. In that case the load is skipped, and
        // bindClickViews later skips adding it.
        authorAvatar = commLayout.getAvatarView();
        if (authorAvatar != null) {
            ImageRequestBuilder builder = ImageLoader.with(InnerManager.getContext()).load(adLoader.getImageUrl());
            builder.placeholder(AppResources.DrawableResources.placeholderAvatar);
            builder.centerCrop();
            builder.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
            builder.into(authorAvatar);
        }
        bindMusicInfo(adLoader);
    }

    public final void bindMusicInfo(AdLoader adLoader) {
        // Loads the ad image into commLayout's music image, with bgMusic as placeholder, whenever
        // that view exists. Many playback events call this again to refresh it.
        if (commLayout.getMusicImgView() != null) {
            ImageRequestBuilder builder = ImageLoader.with(InnerManager.getContext()).load(adLoader.getImageUrl());
            builder.placeholder(AppResources.DrawableResources.bgMusic);
            builder.centerCrop();
            builder.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
            builder.into(commLayout.getMusicImgView());
        }
    }

    public final void bindAdCard(@NonNull AdLoader adLoader) {
        // This card's call-to-action uses the same primaryButton id as the overlay but is looked
        // up inside bottomContainer, so it is a different view.
        secondaryButton = bottomContainer.findViewById(AppResources.ViewIds.primaryButton);
        ((TextView) bottomContainer.findViewById(AppResources.ViewIds.titleText)).setText(adLoader.getTitle());
        ((TextView) bottomContainer.findViewById(AppResources.ViewIds.subtitleText)).setText(adLoader.getDescription());
        ImageView avatarView = bottomContainer.findViewById(AppResources.ViewIds.avatarView);
        ImageView closeButton = bottomContainer.findViewById(AppResources.ViewIds.sideCloseButton);
        ImageRequestBuilder builder = ImageLoader.with(avatarView.getContext()).load(adLoader.getImageUrl());
        builder.centerCrop();
        builder.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        builder.into(avatarView);
        // Pushes the close button down 10dp inside the bottom card.
        ScreenUtils2.setTopMargin(closeButton, ScreenUtils2.dp2px(10));
        // Closing the card swaps it for the side tip and sets sideCardShown, so the 12-second tip
        // in updateProgressTips will not reopen it.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideCardShown = true;
                sideTipRoot.setVisibility(View.VISIBLE);
                sideTipLayout.setVisibility(View.VISIBLE);
                bottomContainer.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        secondaryButton.setText(adLoader.getButtonText());
    }

    public final void bindAuthorCard(@NonNull AdLoader adLoader) {
        ((TextView) sideCardContainer.findViewById(AppResources.ViewIds.sideCardName)).setText("@" + adLoader.getTitle());
        TextView descView = sideCardContainer.findViewById(AppResources.ViewIds.sideCardDesc);
        ImageView avatarView = sideCardContainer.findViewById(AppResources.ViewIds.sideCardAvatar);
        descView.setText(adLoader.getDescription());
        avatarView.setImageBitmap(adLoader.getAvatarBitmap());
        // Makes the side card visible on every non-episode bind, even if a previous ad had hidden
        // it.
        sideCardContainer.setVisibility(View.VISIBLE);
    }

    public final void bindSideCard(@NonNull AdLoader adLoader) {
        // Caches the side tip views and the side call-to-action button. showBottomLayout,
        // updateProgressTips, stopPlayback and hideSideCards rely on these fields.
        sideButton = sideCardContainer.findViewById(AppResources.ViewIds.primaryButton);
        sideTipRoot = sideCardContainer.findViewById(AppResources.ViewIds.sideTipRoot);
        sideTipLayout = sideCardContainer.findViewById(AppResources.ViewIds.sideTipLayout);
        ImageView avatarView = sideCardContainer.findViewById(AppResources.ViewIds.avatarView);
        sideButton.setText(adLoader.getButtonText());
        ((TextView) sideCardContainer.findViewById(AppResources.ViewIds.titleText)).setText(adLoader.getTitle());
        ((TextView) sideCardContainer.findViewById(AppResources.ViewIds.subtitleText)).setText(adLoader.getDescription());
        ImageRequestBuilder builder = ImageLoader.with(avatarView.getContext()).load(adLoader.getImageUrl());
        builder.centerCrop();
        builder.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        builder.into(avatarView);
    }

    public final void showVideoAd(boolean resetProgress, AdLoader adLoader, final int position) {
        // A null loader is ignored. Otherwise canPlayVideo picks between the page's SDK player and
        // the ad's own view.
        if (adLoader == null) {
            return;
        }
        if (canPlayVideo(adLoader)) {
            videoPlayer.setVisibility(View.VISIBLE);
            // Only the replay path passes true. It calls ooOOO0o0 on the player and turns looping
            // off before the source is set again.
            if (resetProgress) {
                videoPlayer.ooOOO0o0();
                videoPlayer.setLooping(false);
            }
            setupVideoPlayer(adLoader);
            // drawAdCallback must be non-null here. Example: while the host is showing position 3,
            // a holder bound at position 4 prepares its player but does not start it.
            if (drawAdCallback.getPosition() == position && isResumed) {
                playVideo();
            }
        } else {
            showAdView(adLoader, position);
        }
    }

    public final void showAdView(AdLoader adLoader, int position) {
        if (adLoader == null) {
            return;
        }
        // Each call registers the listener again. onUnbind removes it through the same registry.
        AdDrawRegistry.getInstance().add(adLoadListener);
        bindAdCallbacks(adLoader, position);
        adView = adLoader.getAdView();
        if (adView != null) {
            // Clears earlier children so a rebind or replay never stacks two ad views in the
            // container.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Reacts only to visibility events whose position equals this holder's current position.
     * INVISIBLE keeps the container's layout space while it is hidden.
     */
    public AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            try {
                if (event instanceof AdVisibilityEvent) {
                    AdVisibilityEvent visibilityEvent = (AdVisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        adContainer.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Ad-view ads have their EmptyView detached, while SDK-player ads are stopped and reported
        // as paused through stopPlayback.
        isResumed = false;
        if (!canPlayVideo(adLoader)) {
            removeEmptyView();
        } else {
            stopPlayback();
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Marks the holder resumed, then lets restorePlayback restart a video that pausePlayback
        // had interrupted.
        isResumed = true;
        restorePlayback();
    }

    public void pausePlayback() {
        // Freezes the timer and sets pendingPlay so restorePlayback knows there is playback to
        // resume. Clearing hasEnded makes the next onPlayStart skip start reporting unless
        // playVideo runs first.
        timer.pause();
        hasEnded = false;
        pendingPlay = true;
        // The player calls g and the pause icon animation is cleared only when videoPlayer.h() is
        // true.
        if (videoPlayer != null && videoPlayer.h()) {
            videoPlayer.g();
            pauseIcon.clearAnimation();
        }
    }

    public volatile boolean pendingPlay;

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        pausePlayback();
    }

    @Override
    public void onShow() {
        super.onShow();
        isResumed = true;
        // Re-arms the one-shot visibility report for this showing.
        visibilityReported = false;
        if (canPlayVideo(adLoader)) {
            playVideo();
        } else {
            // For ad-view ads, userPaused is set by the ad's completion callback. In that case the
            // music cover, bottom layout and ad view are restored and the flag is cleared.
            if (userPaused) {
                refreshMusicCover();
                if (adLoader != null) {
                    showBottomLayout(adLoader);
                }
                showAdView(adLoader, position);
                userPaused = false;
            }
            // Reattaches any view that removeEmptyView detached on the previous onStart.
            restoreEmptyView();
        }
    }

    public void restorePlayback() {
        // Acts only after pausePlayback has run. The flag is consumed even when playback is not
        // restarted.
        if (pendingPlay && videoPlayer != null) {
            pendingPlay = false;
            // Does not start the video while the timer still has a pending action, or while a
            // completion or config mode has set userPaused.
            if (!timer.isPending() && canPlayVideo(adLoader) && !userPaused) {
                playVideo();
            }
        }
        // For video ads the timer is resumed even if playback itself was not restarted.
        if (canPlayVideo(adLoader)) {
            timer.resume();
        }
    }

    @Override
    public void onUnbind() {
        // Marking the holder released first makes any request callback still in flight discard its
        // result.
        isReleased = true;
        adFinished = false;
        enterCount = 0;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        timer.reset();
        AdDrawRegistry.getInstance().remove(adLoadListener);
        if (videoCover != null) {
            videoCover.setVisibility(View.GONE);
        }
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
        hideSideCards();
        // A stop with currentProgress is reported only if the SDK player had started, the user had
        // not paused it and the ad is still playable this way.
        if (adPlaying && !userPaused && canPlayVideo(adLoader)) {
            if (adLoader != null && adLoader.getVideo() != null) {
                adLoader.getVideo().reportStop(currentProgress);
            }
        }
        if (videoPlayer != null) {
            // The listener is detached before oOO0000O is called, so that call cannot trigger this
            // holder's callbacks.
            videoPlayer.setVideoListener(null);
            videoPlayer.oOO0000O();
        }
        if (adLoader != null) {
            // Releasing and nulling the loader makes the next bindData request a new ad instead of
            // rebinding the old one.
            adLoader.release();
            adLoader = null;
        }
        if (commLayout != null) {
            commLayout.oO00o0O0();
        }
    }

    /**
     * Detaches the ad SDK's EmptyView from the ad view while the page is not shown.
     */
    public void removeEmptyView() {
        // Searches the current ad view depth-first and remembers the first match together with its
        // parent. Any Throwable raised while detaching is caught, so onStart continues.
        if (adLoader == null) {
            return;
        }
        try {
            removedView = findEmptyView(adView);
            if (removedView == null) {
                return;
            }
            final ViewParent parent = removedView.getParent();
            if (parent instanceof ViewGroup) {
                parentContainer = (ViewGroup) parent;
            }
            if (parentContainer != null && removedView != null) {
                parentContainer.removeView(removedView);
            }
        } catch (Throwable e) {
        }
    }

    public void restoreEmptyView() {
        try {
            // Removing before adding avoids adding a view that already has a parent. The view is
            // appended as the parent's last child, and since the fields are kept, every later
            // onShow repeats the move.
            if (parentContainer != null && removedView != null) {
                parentContainer.removeView(removedView);
                parentContainer.addView(removedView);
            }
        } catch (Throwable e) {
        }
    }

    public final View findEmptyView(View view) {
        // Pre-order search: each child's simple class name is compared before its own children are
        // searched, and the first match wins. A null or non-ViewGroup argument returns null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final void bindAdCallbacks(AdLoader adLoader, final int position) {
        if (adLoader == null) {
            return;
        }
        // These callbacks come from the ad's own player and are used on the ad-view path. Position
        // checks compare with the position captured at bind time.
        adLoader.setPlayListener(new AdLoader.PlayListener() {

            @Override
            public void onStart(AdLoader adLoader) {
                playbackEnded = true;
                // Outside mode 2, a total of 0 is below the 12-second threshold, so no tip is
                // shown. In mode 2 the values go to the episode holder.
                updateProgressTips(0, 0);
                refreshMusicCover();
                if (drawAdCallback != null && drawAdCallback.getPosition() == position) {
                    notifyPlayStart(adLoader.getElapsedMs());
                }
                if (drawAdCallback != null) {
                    drawAdCallback.onBind(feedItem);
                }
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onStart();
                }
                // Global listeners receive null params, while the per-session listener receives
                // the built map.
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onProgress(AdLoader adLoader, long progress, long total) {
                // Marks adFinished so the next onContinue reports a continue rather than a start.
                // When userPaused is set the flag is cleared again and no pause report is sent.
                adFinished = true;
                if (commLayout != null) {
                    commLayout.oO00o0O0();
                    bindMusicInfo(adLoader);
                }
                if (!userPaused) {
                    reportPlayPause(progress, total);
                } else {
                    adFinished = false;
                }
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onPause();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onTimeUpdate(long progress, long total) {
                updateProgressTips(progress, total);
            }

            @Override
            public void onRelease(AdLoader adLoader) {
            }

            @Override
            public void onComplete(AdLoader adLoader, long total) {
                // Setting userPaused makes the next onShow restore the ad view and bottom layout.
                userPaused = true;
                if (++enterCount >= 2) {
                    enterCount = 0;
                    hideSideCards();
                    commLayout.setVisibility(View.GONE);
                }
                if (drawAdCallback != null && drawAdCallback.getPosition() == position) {
                    notifyPlayComplete(total);
                }
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onComplete();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onPause(int state, int action) {
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onStop();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onContinue(AdLoader adLoader) {
                refreshMusicCover();
                if (DrawAdNativeMixHolder.this.adLoader != null) {
                    showBottomLayout(DrawAdNativeMixHolder.this.adLoader);
                }
                if (drawAdCallback != null && drawAdCallback.getPosition() == position) {
                    // adFinished, set by onProgress, means a continue should be reported.
                    // Otherwise the resume is treated as a new start with the elapsed time as its
                    // duration.
                    if (adFinished) {
                        notifyPlayContinue();
                        adFinished = false;
                    } else {
                        notifyPlayStart(adLoader.getElapsedMs());
                    }
                }
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onContinue();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }
        });
        adLoader.setActionListener(new AdLoader.ActionListener() {
            @Override
            public void onAction() {
                // Counts toward the enterCount threshold checked in onComplete.
                enterCount++;
                hideSideCards();
                resetFlags();
                if (DrawAdNativeMixHolder.this.adLoader != null) {
                    showBottomLayout(DrawAdNativeMixHolder.this.adLoader);
                }
                // When the SDK player is not in use, an action restarts the ad-view flow and is
                // reported as a new start.
                if (!canPlayVideo(DrawAdNativeMixHolder.this.adLoader)) {
                    adFinished = false;
                    userPaused = false;
                    notifyPlayStart(adLoader.getElapsedMs());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Set by ad-view completion and by config modes 0 and 2, and cleared by playVideo and the
     * episode start path. While set, pauses are not reported and restorePlayback does not start
     * playback.
     */
    public boolean userPaused;

    public VideoPlayListener videoListener = new VideoPlayListener() {
        @Override
        public void onProgress(long progress) {
            // The loader's elapsed time is passed as the total for the tip thresholds.
            if (adLoader != null) {
                updateProgressTips(progress, adLoader.getElapsedMs());
            }
            // currentProgress keeps the maximum position seen, while lastProgress keeps the latest
            // raw value. Example: after 8000 then a seek to 3000, currentProgress stays 8000 and
            // lastProgress is 3000.
            if (currentProgress < progress) {
                currentProgress = progress;
            }
            lastProgress = progress;
        }

        @Override
        public void onPrepared() {
            adPlaying = true;
        }

        @Override
        public void onInfo(int what, int extra) {
            // For what -42 while not user-paused, the video report gets currentProgress, the
            // listener report gets lastProgress, and adFinished is set so a matching continue can
            // follow.
            if (what == -42 && !userPaused) {
                if (adLoader != null && adLoader.getVideo() != null) {
                    adLoader.getVideo().reportPause(currentProgress);
                    reportPlayPause(lastProgress, adLoader.getElapsedMs());
                }
                adFinished = true;
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onPause();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            } else if (what == -41 && adFinished && !hasRenderedVideo) {
                if (adLoader != null && adLoader.getVideo() != null) {
                    adLoader.getVideo().reportContinue(currentProgress);
                    notifyPlayContinue();
                    adFinished = false;
                }
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onContinue();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }
        }

        @Override
        public void onError(int what, String msg, Throwable e) {
            // Shows the loader's fallback image in the cover when it has one. The resize targets
            // are half the screen's width and height, each converted with px2dp.
            if (adLoader != null && !TextUtils.isEmpty(adLoader.getFallbackImageUrl())) {
                videoCover.setVisibility(View.VISIBLE);
                ImageRequestBuilder builder = ImageLoader.with(InnerManager.getContext()).load(adLoader.getFallbackImageUrl());
                builder.centerCrop();
                builder.resize(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(InnerManager.getContext()) / 2f),
                        ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(InnerManager.getContext()) / 2f));
                builder.into(videoCover);
            }
            if (adLoader != null && adLoader.getVideo() != null) {
                // wasPlaying is set by a real start and cleared by stopPlayback. It decides
                // whether the error report includes currentProgress.
                if (wasPlaying) {
                    adLoader.getVideo().reportError(currentProgress, what, what);
                } else {
                    adLoader.getVideo().reportError(what, what);
                }
            }
            if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                drawAdCallback.getPlayCallback().onStop();
            }
            IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (adListener != null) {
                adListener.onDPAdPlayPause(null);
            }
        }

        @Override
        public void onBufferingUpdate(int percent, int time) {
        }

        @Override
        public void onPlayComplete() {
            // Clears adFinished so no continue follows the completion. updateAdLayout then decides
            // whether the replay overlay and the timer are shown.
            adFinished = false;
            updateAdLayout();
            if (DeviceConfig.getInstance().isMixEnabled()) {
                hideSideCards();
            }
            if (adLoader != null) {
                currentProgress = adLoader.getElapsedMs();
                if (adLoader.getVideo() != null) {
                    // Before pausing the loader's video, currentProgress is set to the elapsed
                    // time, which is then reported as the completion duration.
                    adLoader.getVideo().pause();
                    notifyPlayComplete(adLoader.getElapsedMs());
                }
            }
            if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                drawAdCallback.getPlayCallback().onComplete();
            }
            IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (adListener != null) {
                adListener.onDPAdPlayComplete(null);
            }
        }

        @Override
        public void onPlayStart() {
            if (drawAdCallback != null) {
                drawAdCallback.onReady();
            }
            // Only a start requested through playVideo, which sets hasEnded, is reported. Other
            // starts just call o0OOo00o on the player.
            if (!hasEnded) {
                videoPlayer.o0OOo00o();
            } else {
                if (adLoader != null && adLoader.getVideo() != null) {
                    adLoader.getVideo().start();
                    if (drawAdCallback != null) {
                        drawAdCallback.onBind(feedItem);
                    }
                    notifyPlayStart(adLoader.getElapsedMs());
                }
                // A real start clears all pause and completion state and sets wasPlaying, so a
                // later error is reported with progress.
                adFinished = false;
                hasRenderedVideo = false;
                userPaused = false;
                adPlaying = true;
                wasPlaying = true;
                if (drawAdCallback != null && drawAdCallback.getPlayCallback() != null) {
                    drawAdCallback.getPlayCallback().onStart();
                }
                IDPAdListener adListener = adType == 1 || adType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }
        }
    };

    public final void setupVideoPlayer(final AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        // Taps do nothing until the player reports onPrepared or a real start.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adPlaying) {
                    return;
                }
                // If userPaused is set and videoPlayer.h() is false, the tap goes to adLayout,
                // which replays the ad. Otherwise oOOOO000 is called on the player.
                if (userPaused && !videoPlayer.h()) {
                    if (adLayout != null) {
                        adLayout.performClick();
                        return;
                    }
                } else {
                    videoPlayer.oOOOO000();
                }
                pauseIcon.clearAnimation();
                // After the tap, the pause icon is hidden when videoPlayer.h() is true, and
                // otherwise shown with the scale animation while the music cover is refreshed.
                if (videoPlayer.h()) {
                    pauseIcon.setVisibility(View.GONE);
                    refreshMusicCover();
                } else {
                    pauseIcon.setVisibility(View.VISIBLE);
                    pauseIcon.startAnimation(getScaleAnimation());
                    commLayout.oO00o0O0();
                    bindMusicInfo(adLoader);
                }
            }
        });
        videoPlayer.setVideoListener(videoListener);
        videoPlayer.setLooping(false);
        // Requires a non-null video. The only caller, showVideoAd, has already checked this
        // through canPlayVideo.
        videoPlayer.o000000o(adLoader.getVideo().getUrl(), "");
    }

    /**
     * Separates errors raised after a real start from errors raised before any start.
     */
    public boolean wasPlaying;

    /**
     * Set by stopPlayback and cleared by a real start, as described where the -41 case is handled.
     */
    public boolean hasRenderedVideo;

    public final void resetFlags() {
        // Clears all three tip guards so updateProgressTips can run each stage again.
        tip12sShown = false;
        tip7sShown = false;
        tip5sShown = false;
    }

    public final void notifyPlayStart(long duration) {
        // The tracker is always called. The per-session listener is called only if one is
        // registered, and it receives the given duration as the total.
        AdEventTracker.getInstance().trackStart(adSession);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdTrackParams.putTotalDuration(duration, params);
            listener.onDPAdPlayStart(params);
        }
    }

    public final void notifyPlayComplete(long duration) {
        AdEventTracker.getInstance().trackComplete(adSession);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdTrackParams.putTotalDuration(duration, params);
            listener.onDPAdPlayComplete(params);
        }
    }

    public boolean adFinished;

    public long lastProgress;

    /**
     * Continue reports carry the base params only, without any duration.
     */
    public final void notifyPlayContinue() {
        AdEventTracker.getInstance().trackContinue(adSession);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdParams());
        }
    }

    public final IDPAdListener getAdListener() {
        // Looks up the listener by the session key. A missing map, a null session or an
        // unregistered key gives null.
        if (AdManager.getInstance().listeners == null) {
            return null;
        }
        if (adSession == null) {
            return null;
        }
        return AdManager.getInstance().listeners.get(adSession.getKey());
    }

    public boolean playbackEnded;

    public boolean hasEnded;

    /**
     * The first argument is the current position and the second is the total. Callers pass
     * lastProgress and the loader's elapsed time.
     */
    public final void reportPlayPause(long duration, long ts) {
        AdEventTracker.getInstance().trackPause(adSession);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> params = buildAdParams();
            AdTrackParams.putTotalDuration(ts, params);
            AdTrackParams.putCurrentDuration(duration, params);
            listener.onDPAdPlayPause(params);
        }
    }

    public final Map<String, Object> buildAdParams() {
        // Returns an empty map when the session or loader is missing. Extras are copied after
        // putAdParams, so an extra with the same key replaces the value that method wrote.
        Map<String, Object> params = new HashMap<>();
        if (adSession != null && adLoader != null) {
            AdTrackParams.putAdParams(params, adSession, adLoader, feedItem);
            Map<String, Object> extras = adLoader.getExtraMap();
            if (extras != null) {
                params.putAll(extras);
            }
        }
        return params;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reports only while adLayout is on screen, and at most once per showing. A hide report
        // carries reportedClick, which is then cleared.
        if (!visibilityReported) {
            if (adLayout != null && adLayout.isShown()) {
                if (visible) {
                    AdEventTracker.getInstance().trackShow(adSession, feedItem);
                } else {
                    AdEventTracker.getInstance().trackHide(adSession, feedItem, reportedClick);
                    reportedClick = false;
                }
                visibilityReported = true;
            }
        }
    }

    public final void showBottomLayout(AdLoader loader) {
        // The mode-2 path never calls bindSideCard, so a holder that has only shown episode ads
        // returns at the side-tip check.
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(drawMode != 2);
        if (sideTipLayout == null) {
            return;
        }
        if (drawMode != 2) {
            // Example: with 8000 ms elapsed, the whole side tip shows with the default button
            // background. At 15000 ms only the inner tip layout is made visible.
            if (loader.getElapsedMs() < 12000) {
                sideTipRoot.setVisibility(View.VISIBLE);
                sideTipLayout.setVisibility(View.VISIBLE);
                sideButton.setBackgroundResource(AppResources.DrawableResources.bgCtaDefault);
            } else {
                sideTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindClickViews(AdLoader adLoader,
                                     final List<View> containerViews,
                                     final List<View> clickViews) {
        if (adLoader == null) {
            return;
        }
        showBottomLayout(adLoader);
        // The caller's click list is changed in place when the author avatar is added.
        if (authorAvatar != null && DeviceConfig.getInstance().hasSideCard()) {
            clickViews.add(authorAvatar);
        }
        // The loader takes the container, the container views and the tappable views. Both click
        // callbacks track the ad click, add a feed click while the overlay is visible, and notify
        // the session listener.
        adLoader.bindViews(adContainer, containerViews, clickViews, new AdLoader.ClickListener() {
            @Override
            public void onShow(AdLoader adLoader) {
                AdEventTracker.getInstance().trackAdShow(adSession);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdShow(buildAdParams());
                }
            }

            @Override
            public void onClick(View view, AdLoader adLoader) {
                AdEventTracker.getInstance().trackClickAd(adSession);
                if (adLayout != null && adLayout.isShown()) {
                    AdEventTracker.getInstance().trackClickFeed(adSession, feedItem);
                }
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onClickAlt(View view, AdLoader adLoader) {
                AdEventTracker.getInstance().trackClickAd(adSession);
                if (adLayout != null && adLayout.isShown()) {
                    AdEventTracker.getInstance().trackClickFeed(adSession, feedItem);
                }
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }
        });
    }

    public final void updateAdLayout() {
        if (adLayout == null) {
            return;
        }
        // The overlay is shown only when mix is enabled and the count limit is positive. A
        // disabled mix forces the limit to 0.
        boolean mixEnabled = DeviceConfig.getInstance().isMixEnabled();
        int mode = DeviceConfig.getInstance().getMode();
        int countLimit = mixEnabled ? DeviceConfig.getInstance().getCountLimit() : 0;
        boolean showAd = mixEnabled && countLimit > 0;
        adLayout.setVisibility(showAd ? View.VISIBLE : View.GONE);
        if (showAd) {
            AdEventTracker.getInstance().trackShowAdView(adSession, feedItem);
        }
        // Mode 0 waits for a tap. Mode 1 clears userPaused and schedules the timer. Mode 2 sets
        // userPaused and schedules it. Any other mode leaves userPaused unchanged and schedules
        // nothing.
        if (mode == 0) {
            userPaused = true;
        } else if (mode == 1) {
            userPaused = false;
            timer.schedule(timerCallback, mode, countLimit);
        } else if (mode == 2) {
            userPaused = true;
            timer.schedule(timerCallback, mode, countLimit);
        }
    }

    public void stopPlayback() {
        hasEnded = false;
        // Setting hasRenderedVideo blocks the -41 continue until a real start, and clearing
        // wasPlaying makes an error before restart report without progress.
        hasRenderedVideo = true;
        wasPlaying = false;
        videoPlayer.o0OOo00o();
        timer.cancel();
        pauseIcon.clearAnimation();
        // sideButton is checked together with sideTipRoot because bindSideCard sets both.
        if (sideTipRoot != null && bottomContainer != null) {
            sideButton.clearAnimation();
            sideTipRoot.clearAnimation();
            bottomContainer.clearAnimation();
        }
        adLayout.setVisibility(View.GONE);
        if (canPlayVideo(adLoader)) {
            resetFlags();
            hideSideCards();
            if (adLoader != null && adLoader.getVideo() != null) {
                // Reports a pause only if the video was neither already finished nor user-paused,
                // so one interruption is not reported twice.
                if (!adFinished && !userPaused) {
                    adLoader.getVideo().reportPause(currentProgress);
                    reportPlayPause(lastProgress, adLoader.getElapsedMs());
                }
            }
        }
        // Marks the stop so the next resume is reported as a continue. A user-paused stop keeps
        // its earlier state.
        if (!userPaused) {
            adFinished = true;
        }
    }

    public void playVideo() {
        // Setting hasEnded makes the onPlayStart that follows report a real start. The overlay and
        // pause icon are hidden first so they do not cover the video.
        hasEnded = true;
        userPaused = false;
        pauseIcon.clearAnimation();
        pauseIcon.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
        refreshMusicCover();
        if (adLoader != null) {
            showBottomLayout(adLoader);
        }
        videoPlayer.setLooping(false);
        videoPlayer.f();
    }

    public final void refreshMusicCover() {
        // Calls oOooOooO on commLayout, then reloads the music image when an ad is present.
        commLayout.oOooOooO();
        if (adLoader != null) {
            bindMusicInfo(adLoader);
        }
    }

    public final boolean canPlayVideo(AdLoader adLoader) {
        // Checks run in order: loader, video object, non-empty URL, then the DeviceConfig switch.
        // The first failure logs its reason and returns false, and an ad-view ad is used instead.
        if (adLoader == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null");
            return false;
        }
        if (adLoader.getVideo() == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(adLoader.getVideo().getUrl())) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!DeviceConfig.getInstance().isSdkPlayerEnabled()) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LG.d("DrawHolderAdNativeMix", "mix ad support tt sdk player");
        return true;
    }

    public final void hideSideCards() {
        // Every field is null-checked because views in the mode-2 path may never have been bound.
        if (bottomContainer != null) {
            bottomContainer.setVisibility(View.GONE);
        }
        if (sideTipRoot != null) {
            sideTipRoot.setVisibility(View.GONE);
        }
        if (sideTipLayout != null) {
            sideTipLayout.setVisibility(View.GONE);
        }
    }

    public final void adjustBottomMargins() {
        // Example on a screen where 1dp equals 2px, 1600px high: an offset of 20 becomes 40px,
        // within the 0 to 800px clamp. The side card margin becomes 112px and the bottom card
        // margin 64px. commLayout receives the unconverted offset.
        int offset = AdLoaderApi.computeBottomOffset(adType, drawParams.mBottomOffset);
        commLayout.oooooo0O(offset);
        int marginBottom = ScreenUtils2.dp2px(offset);
        if (marginBottom < 0) {
            marginBottom = 0;
        }
        int maxMargin = ScreenUtils2.getScreenHeight(InnerManager.getContext()) / 2;
        marginBottom = Math.min(marginBottom, maxMargin);
        ViewGroup.MarginLayoutParams sideParams = (ViewGroup.MarginLayoutParams) sideCardContainer.getLayoutParams();
        sideParams.bottomMargin = marginBottom + ScreenUtils2.dp2px(36);
        sideCardContainer.setLayoutParams(sideParams);
        ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        bottomParams.bottomMargin = marginBottom + ScreenUtils2.dp2px(12);
        bottomContainer.setLayoutParams(bottomParams);
    }

    public final Animation getAlphaAnimation() {
        // Created once and shared by every fade-in in this holder. It runs from transparent to
        // opaque over 500ms.
        if (alphaAnimation == null) {
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return alphaAnimation;
    }

    public final Animation getScaleAnimation() {
        if (scaleAnimation == null) {
            // Shrinks from 1.5x to normal size around the view's center in 150ms. Because of
            // fillAfter, the icon keeps its final scale.
            scaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    public final void updateProgressTips(long progress, long total) {
        // Mode 2 hands all progress to the episode holder, which must exist by then.
        if (drawMode == 2) {
            videoHolder.showOverlayDelayed(progress, total);
            return;
        }
        // Ads shorter than 12 seconds show no timed tips.
        if (total < 12000) {
            return;
        }
        // Between 5 and 7 seconds the side tip fades in with a highlighted button. Example:
        // progress 6000 of 20000 runs this once. A jump straight past the window never shows it.
        if (progress >= 5000 && progress < 7000) {
            if (tip5sShown) {
                return;
            }
            tip5sShown = true;
            sideButton.setBackgroundResource(AppResources.DrawableResources.bgCtaHighlight);
            sideTipRoot.startAnimation(getAlphaAnimation());
            sideTipRoot.setVisibility(View.VISIBLE);
        } else if (progress >= 7000 && progress < 12000) {
            if (tip7sShown) {
                return;
            }
            tip7sShown = true;
            sideButton.startAnimation(getAlphaAnimation());
            sideButton.setBackgroundResource(AppResources.DrawableResources.bgCtaDefault);
        } else if (progress >= 12000 && !sideCardShown) {
            if (tip12sShown) {
                return;
            }
            tip12sShown = true;
            bottomContainer.startAnimation(getAlphaAnimation());
            bottomContainer.setVisibility(View.VISIBLE);
            sideTipRoot.setVisibility(View.GONE);
            sideTipLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

}
