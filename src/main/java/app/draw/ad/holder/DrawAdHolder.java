/*
 * Binds one ad item in a vertical draw feed and drives its video through one of two paths: the
 * embedded DPPlayerView when the loader carries a usable custom video URL, or the loader's own ad
 * view otherwise. bindViews looks up the layout views, then setData resets per-item state, sizes
 * the margins and calls bindAdItem, which fills the bottom card, side card, banner and comment
 * layout and picks the path through isCustomVideoAd. The lifecycle hooks onShow, onStart, onPause,
 * onEnd and onUnbind start, stop, pause, resume and tear down playback. videoListener, for the
 * embedded player, and the loader's PlayListener and ReadyCallback turn playback events into
 * tracker calls, controller callbacks and host listener notifications, while shared flags such as
 * isPaused, isPlayCompleted and isVideoStopped decide which notification fires.
 */
package app.draw.ad.holder;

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

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.draw.ad.core.feed.message.VideoHolderBridge;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import sdk.content.internal.core.feed.util.AdTrackParams;
import app.draw.ad.core.player.listener.VideoListener;
import app.draw.ad.core.res.R;
import app.draw.ad.core.util.ScreenUtils;

/**
 * Most methods use the view fields without null checks, so bindViews must run before setData or
 * any playback method; only hideBottomViews, onUnbind and a few callbacks guard against unset
 * views.
 */
public class DrawAdHolder extends BaseDrawListener<DrawCommentHolder> {

    /**
     * Shown with the scale-in animation when a tap leaves the embedded player in its non-playing
     * state, and hidden again by startVideo or by a tap that resumes play.
     */
    public ImageView playIcon;
    public ImageView videoCover;
    /**
     * View supplied by the loader for non-custom ads; it is placed in videoContainer and is the
     * root that findEmptyView searches.
     */
    public View adView;
    public FrameLayout videoContainer;
    /**
     * Controller from the feed; its getCurrentPosition decides whether loader-path start, continue
     * and complete events are reported, and its play callback mirrors every playback event.
     */
    public BrightnessHelper.DrawAdController clickDrawListener;
    public DPPlayerView videoPlayer;
    public Button ctaButton;
    public Button sideCtaButton;
    public RelativeLayout tipLayout;
    /**
     * True after onShow and onEnd, false after onStart and onPause; updateVideo only auto-starts
     * the embedded player while it is true.
     */
    public boolean isVisible = false;
    public LinearLayout infoLayout;
    /**
     * Reset on each bind and set by the player's prepare and start callbacks; taps on the video
     * area are ignored until it is true, and onUnbind reports a break only when it is set.
     */
    public volatile boolean isVideoReady;
    public boolean isVideoStarted;
    public ViewGroup bottomContainer;
    public ViewGroup sideContainer;
    /**
     * Raised by each loader ready callback and each loader completion. When a completion brings it
     * to 2 or more it goes back to zero and the overlays are hidden; for example, ready makes it 1
     * and the first completion makes it 2, so the overlays go after the first full play.
     */
    public int counter;
    /**
     * Adapter position of this item, matched against the position carried by VideoHolderBridge
     * events.
     */
    public int itemPosition;
    /**
     * Values 1 and 11 send host notifications to LuckInfo.sGridAdListener; any other value sends
     * them to LuckInfo.sDrawAdListener.
     */
    public int adType;
    public AdDrawSession adModel;
    public Animation scaleAnimation;
    public Animation fadeAnimation;
    /**
     * Drives the banner strategy timeouts through timerCallback; it is paused, resumed, stopped
     * and cancelled along with playback.
     */
    public final DelayedActionTimer timer = new DelayedActionTimer();
    /**
     * Furthest position in milliseconds reached by the embedded player. It is used in pause,
     * continue, error and break reports and is set to the full duration on completion.
     */
    public long maxProgress;
    /**
     * Latest position from the embedded player, sent as the progress value by notifyAdPause.
     */
    public long videoProgress;
    /**
     * tipShown, midProgressShown and endTipShown are one-shot latches for the three stages of
     * handleProgressTips; resetFlags clears all of them.
     */
    public boolean tipShown;
    public boolean midProgressShown;
    public boolean endTipShown;
    /**
     * Set by the side card's close button, which turns off the 12-second stage of
     * handleProgressTips until a banner click or setData clears it.
     */
    public boolean sideCardClosed;
    public boolean isPaused;
    /**
     * Set only by startVideo and cleared by pauseVideo, stopVideo and setData; the embedded
     * player's onStart acts on a start only while it is true.
     */
    public boolean isPlayRequested;
    public boolean isAdStarted;
    /**
     * Set by pauseVideo and consumed by resumeVideo, so one pause allows at most one automatic
     * restart.
     */
    public volatile boolean isPendingResume;
    /**
     * The EmptyView child that removeEmptyView detached, kept with parentContainer so
     * restoreRemovedView can attach it again.
     */
    public View removedView;
    public DPWidgetDrawParams drawParams;
    /**
     * Set by completion callbacks and by banner strategies 0 and 2. While it is true, a tap on a
     * finished video clicks the banner instead of changing playback, and pause reports are
     * suppressed.
     */
    public boolean isPlayCompleted;
    /**
     * Set by stopVideo and cleared by the next embedded start; while it is true the continue
     * branch of onInfo does not fire.
     */
    public boolean isVideoStopped;
    public Button actionButton;
    public ImageView bannerIcon;
    public DPCircleImage avatarImage;
    public FrameLayout bannerContainer;
    public TextView titleText;
    public TextView descText;
    public DPDrawAdCommLayout commLayout;
    public ViewGroup parentContainer;
    public DrawCommentHolder drawData;
    /**
     * Current loader. It stays null until bindAdItem fetches one from AdManager, and onUnbind
     * destroys and clears it so the next bind fetches a fresh one.
     */
    public AdLoader adItem;
    /**
     * The first timeout clicks the banner, which restarts the video through updateVideo(true,
     * ...); the second tells the controller onTimeout(true). Neither does anything while its
     * target is null.
     */
    public final DelayedActionTimer.TimerCallback timerCallback = new DelayedActionTimer.TimerCallback() {
        @Override
        public void onFirstTimeout() {
            if (bannerContainer != null) {
                bannerContainer.performClick();
            }
        }

        @Override
        public void onSecondTimeout() {
            if (clickDrawListener != null) {
                clickDrawListener.onTimeout(true);
            }
        }
    };
    /**
     * Attached to the embedded player in bindClickToPlay and detached in onUnbind, so it only sees
     * events for the currently bound custom video.
     */
    public VideoListener videoListener = new VideoListener() {
        @Override
        public void onPrepared() {
            isVideoReady = true;
        }

        @Override
        public void onStart() {
            if (clickDrawListener != null) {
                clickDrawListener.onVideoStart();
            }
            // A start that arrives when startVideo did not ask for one, for example after
            // pauseVideo or stopVideo cleared the request, gets the same player call that
            // stopVideo makes, and no start is reported.
            if (!isPlayRequested) {
                videoPlayer.o0OOo00o();
                return;
            }
            // The start report, the controller's onItemPlay and the tracked start with the
            // loader's duration only happen when the loader has a custom video.
            if (adItem != null && adItem.getCustomVideo() != null) {
                adItem.getCustomVideo().reportVideoStart();
                if (clickDrawListener != null) {
                    clickDrawListener.onItemPlay(drawData);
                }
                notifyAdStart(adItem.getVideoDuration());
            }
            // Clears the pause, stop and complete state so that later onInfo events and stopVideo
            // treat this as a fresh play.
            isPaused = false;
            isVideoStopped = false;
            isPlayCompleted = false;
            isVideoReady = true;
            isVideoStarted = true;
            if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                clickDrawListener.getPlayCallback().onPlayStart();
            }
            // Same rule as every other callback: types 1 and 11 use the grid listener. These host
            // calls pass null params, unlike the notifyAd helpers, which send buildAdParams.
            IDPAdListener listener = adType == 1 || adType == 11
                    ? LuckInfo.sGridAdListener
                    : LuckInfo.sDrawAdListener;
            if (listener != null) {
                listener.onDPAdPlayStart(null);
            }
        }

        @Override
        public void onBufferUpdate(int currentPosition, int bufferingPercentage) {

        }

        @Override
        public void onComplete() {
            isPaused = false;
            // updateBannerVisibility can set isPlayCompleted and start the timer depending on the
            // configured strategy, so it runs before the finish is reported.
            updateBannerVisibility();
            // With the banner on, the side card, tip bar and info row are hidden so they do not
            // overlap the banner.
            if (DeviceConfig.getInstance().isBannerEnabled()) {
                hideBottomViews();
            }
            if (adItem != null) {
                // maxProgress becomes the full duration so the finish report and any later break
                // report use the whole length.
                maxProgress = adItem.getVideoDuration();
                if (adItem.getCustomVideo() != null) {
                    adItem.getCustomVideo().reportVideoFinish();
                    notifyAdComplete(adItem.getVideoDuration());
                }
            }
            if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                clickDrawListener.getPlayCallback().onPlayComplete();
            }
            IDPAdListener listener = adType == 1 || adType == 11
                    ? LuckInfo.sGridAdListener
                    : LuckInfo.sDrawAdListener;
            if (listener != null) {
                listener.onDPAdPlayComplete(null);
            }
        }

        @Override
        public void onError(int code, String message, Throwable throwable) {
            // A failed play shows the cover image instead. It is loaded at half the screen width
            // and height, each converted with px2dp; for a 1080 by 2340 px screen the resize
            // arguments are px2dp(540) and px2dp(1170).
            if (adItem != null && !TextUtils.isEmpty(adItem.getCoverUrl())) {
                videoCover.setVisibility(View.VISIBLE);
                ImageRequestBuilder request = ImageLoader.with(InnerManager.getContext())
                        .load(adItem.getCoverUrl());
                request.centerCrop();
                request.resize(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(InnerManager.getContext()) / 2.0F),
                        ScreenUtils.px2dp(ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2.0F));
                request.into(videoCover);
            }
            if (adItem != null && adItem.getCustomVideo() != null) {
                // An error after a start is reported with the furthest position, and one before
                // any start uses the start-error report. The code value fills both code arguments.
                if (isVideoStarted) {
                    adItem.getCustomVideo().reportVideoError(maxProgress, code, code);
                } else {
                    adItem.getCustomVideo().reportVideoStartError(code, code);
                }
            }
            if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                clickDrawListener.getPlayCallback().onPlayError();
            }
            IDPAdListener listener = adType == 1 || adType == 11
                    ? LuckInfo.sGridAdListener
                    : LuckInfo.sDrawAdListener;
            // The host is told about an error through its pause callback; no separate error
            // notification exists here.
            if (listener != null) {
                listener.onDPAdPlayPause(null);
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // Info code -42 is handled as a pause unless playback has completed; code -41 counts
            // as a continue only after a recorded pause and not after stopVideo, so a resume that
            // follows a stop is not reported.
            if (what == -42 && !isPlayCompleted) {
                if (adItem != null && adItem.getCustomVideo() != null) {
                    adItem.getCustomVideo().reportVideoPause(maxProgress);
                    notifyAdPause(videoProgress, adItem.getVideoDuration());
                }
                isPaused = true;
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayPause();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            } else if (what == -41 && isPaused && !isVideoStopped) {
                if (adItem != null && adItem.getCustomVideo() != null) {
                    adItem.getCustomVideo().reportVideoContinue(maxProgress);
                    notifyAdContinue();
                    // isPaused is only cleared inside the custom-video branch, so without a custom
                    // video a later -41 can enter this branch again.
                    isPaused = false;
                }
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayContinue();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayContinue(null);
                }
            }
        }

        @Override
        public void onProgress(long position) {
            // Tip stages are timed against the loader's duration rather than a length reported by
            // the player.
            if (adItem != null) {
                handleProgressTips(position, adItem.getVideoDuration());
            }
            // maxProgress only grows, so seeking backwards does not lower the value used by the
            // pause, continue and break reports.
            if (maxProgress < position) {
                maxProgress = position;
            }
            videoProgress = position;
        }
    };
    /**
     * Registered in showAdItem and unregistered in onUnbind. A VideoHolderBridge event naming this
     * item's position hides the video container (INVISIBLE, so layout space is kept) or shows it.
     * Other event types and any exception are dropped.
     */
    public AdLoadListener drawRefreshListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            try {
                if (event instanceof VideoHolderBridge) {
                    VideoHolderBridge b = (VideoHolderBridge) event;
                    if (itemPosition == b.getPosition()) {
                        videoContainer.setVisibility(b.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Only stores the arguments; every view field stays null until bindViews runs.
     */
    public DrawAdHolder(int adType, AdDrawSession adSession,
                        BrightnessHelper.DrawAdController playController, DPWidgetDrawParams params) {
        this.adType = adType;
        adModel = adSession;
        clickDrawListener = playController;
        drawParams = params;
    }

    /**
     * The computed offset goes to commLayout unchanged, then is converted to px and clamped to
     * between zero and half the screen height. For example, if dp2px gives 60 and half the height
     * is 1170, the offset is 60; a negative result becomes 0, and 1500 would be capped at 1170.
     * The bottom card then sits 36 dp plus the offset above the bottom, and the side card 12 dp
     * plus the offset.
     */
    public final void adjustMargins() {
        // drawParams comes from the constructor and must not be null here.
        int margin = ViewUtils.calcBottomOffset(adType, drawParams.mBottomOffset);
        commLayout.oooooo0O(margin);
        int dp = ScreenUtils.dp2px(margin);
        int offset = Math.min(dp < 0 ? 0 : dp, ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        params.bottomMargin = ScreenUtils.dp2px(36.0F) + offset;
        bottomContainer.setLayoutParams(params);

        params = (ViewGroup.MarginLayoutParams) sideContainer.getLayoutParams();
        params.bottomMargin = offset + ScreenUtils.dp2px(12.0F);
        sideContainer.setLayoutParams(params);
    }

    /**
     * Used for ads without a usable custom video. It hooks the loader's play callbacks and moves
     * the loader's view into the video container, replacing its children; a null view leaves the
     * container as it is.
     */
    public final void showAdItem(AdLoader item, int position) {
        if (item == null) {
            return;
        }
        AdDrawRegistry.getInstance().register(drawRefreshListener);
        bindVideoCallbacks(item, position);
        adView = item.getAdView();
        if (adView != null) {
            videoContainer.removeAllViews();
            videoContainer.addView(adView);
        }
    }

    /**
     * The break report runs before the player listener is cleared and before adItem is destroyed,
     * because it reads both the flags and the loader.
     */
    @Override
    public void onUnbind() {
        isPaused = false;
        counter = 0;
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        timer.cancel();
        AdDrawRegistry.getInstance().unregister(drawRefreshListener);
        if (videoCover != null) {
            videoCover.setVisibility(View.GONE);
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
        hideBottomViews();
        // A break is reported only when the embedded player was ready and had not finished, using
        // the furthest position reached.
        if (isVideoReady && !isPlayCompleted && isCustomVideoAd(adItem)) {
            if (adItem != null && adItem.getCustomVideo() != null) {
                adItem.getCustomVideo().reportVideoBreak(maxProgress);
            }
        }
        if (videoPlayer != null) {
            // The listener is detached before the player call so that any events during teardown
            // no longer reach this item.
            videoPlayer.setVideoListener(null);
            videoPlayer.oOO0000O();
        }
        // Destroying and clearing the loader makes bindAdItem fetch a new one from AdManager on
        // the next bind.
        if (adItem != null) {
            adItem.destroy();
            adItem = null;
        }
        if (commLayout != null) {
            commLayout.oO00o0O0();
        }
    }

    /**
     * Tracks the continue and sends the host the common params only, with no duration or progress.
     */
    public final void notifyAdContinue() {
        AdEventTracker.getInstance().trackContinue(adModel);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdParams());
        }
    }

    /**
     * 递归查找名为 EmptyView 的子视图
     */
    public final View findEmptyView(View view) {
        // Depth-first in layout order: each child's simple class name is checked before its
        // subtree is searched, so the first match wins. A non-ViewGroup root or no match returns
        // null.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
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

    /**
     * An existing loader is reused; otherwise one is requested for the session, and nothing is
     * bound if none is available. registerViews in bindAdTextAndButtons runs last because it needs
     * the buttons and text views that bindBottomCard, bindSideViews and bindAdButtons assign.
     */
    public final void bindAdItem(int position) {
        AdLoader adLoader = adItem;
        if (adLoader == null) {
            adLoader = AdManager.getInstance().getAd(adModel);
            if (adLoader == null) {
                return;
            }
        }
        adItem = adLoader;
        bindAvatarImage(adLoader);
        bindBottomCard(adLoader);
        bindAdTexts(adLoader);
        bindSideViews(adLoader);
        bindAdButtons(adLoader, position);
        updateVideo(false, adLoader, position);
        bindAdTextAndButtons(adLoader, position);
    }

    @Override
    public Object createView() {
        return R.layout.draw_item_feed_ad;
    }

    /**
     * Custom-video ads start the embedded player. Other ads rebuild the overlay and add the loader
     * view back only if a previous play completed, and then re-attach any EmptyView that onStart
     * removed.
     */
    @Override
    public void onShow() {
        super.onShow();
        isVisible = true;
        if (isCustomVideoAd(adItem)) {
            startVideo();
        } else {
            if (isPlayCompleted) {
                refreshCommLayout();
                if (adItem != null) {
                    showVideoCard(adItem);
                }
                showAdItem(adItem, itemPosition);
                isPlayCompleted = false;
            }
            restoreRemovedView();
        }
    }

    /**
     * Clearing the request flag makes a later start from the player be ignored, and the pending
     * flag lets resumeVideo restart once. The player call only happens when h() returns true.
     */
    public void pauseVideo() {
        timer.pause();
        isPlayRequested = false;
        isPendingResume = true;
        if (videoPlayer != null && videoPlayer.h()) {
            videoPlayer.g();
            playIcon.clearAnimation();
        }
    }

    /**
     * Only reached from updateVideo after isCustomVideoAd has passed, so getCustomVideo() is
     * non-null at the end of this method.
     */
    public final void bindClickToPlay(AdLoader item) {
        if (item == null) {
            return;
        }
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVideoReady) {
                    return;
                }
                // After completion, while h() is false, a tap clicks the banner, which replays the
                // video. If there is no banner the code falls through to the icon update without
                // calling the player.
                if (isPlayCompleted && !videoPlayer.h()) {
                    if (bannerContainer != null) { // 播放结束后，点击视频区域触发Banner点击
                        bannerContainer.performClick();
                        return;
                    }
                } else {
                    videoPlayer.oOOOO000();
                }
                playIcon.clearAnimation();
                // Icon and overlay follow h() as read after the tap: when true the icon is hidden
                // and the comment layout refreshed; otherwise the icon scales in and the music
                // image is rebound.
                if (videoPlayer.h()) {
                    playIcon.setVisibility(View.GONE);
                    refreshCommLayout();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    commLayout.oO00o0O0();
                    bindMusicImage(item);
                }
            }
        });
        videoPlayer.setVideoListener(videoListener);
        // Looping is off so that completion fires, which the banner and end-of-play logic depend
        // on.
        videoPlayer.setLooping(false);
        videoPlayer.o000000o(item.getCustomVideo().getVideoUrl(), "");
    }

    // 按播放进度依次展示提示条、高亮按钮和侧边卡片（仅限12秒以上的视频）
    public final void handleProgressTips(long currentProgress, long totalLength) {
        // Each stage fires at most once per latch. For a 13000 ms video, position 5200 shows the
        // tip bar with the second red style, 7100 fades in the CTA with the first style, and 12050
        // shows the side card and hides the tip and info rows. If positions jump from 4000 to
        // 8000, the first stage is skipped.
        if (totalLength < 12000L) {
            return;
        }
        if (currentProgress >= 5000L && currentProgress < 7000L) {
            if (tipShown) {
                return;
            }
            tipShown = true;
            ctaButton.setBackgroundResource(R.drawable.selector_ad_cta_video_red_2);
            tipLayout.startAnimation(getFadeInAnimation());
            tipLayout.setVisibility(View.VISIBLE);
        } else if (currentProgress >= 7000L && currentProgress < 12000L) {
            if (midProgressShown) {
                return;
            }
            midProgressShown = true;
            ctaButton.startAnimation(getFadeInAnimation());
            ctaButton.setBackgroundResource(R.drawable.selector_ad_cta_video_red);
        } else if (currentProgress >= 12000L && !sideCardClosed) {
            if (endTipShown) {
                return;
            }
            endTipShown = true;
            sideContainer.startAnimation(getFadeInAnimation());
            sideContainer.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    /**
     * removedView is stored even when it is null, so a failed search leaves restoreRemovedView
     * with nothing to do. parentContainer keeps its earlier value if the parent is not a
     * ViewGroup, and exceptions are swallowed.
     */
    public void removeEmptyView() {
        if (adItem == null) {
            return;
        }
        try {
            View view = findEmptyView(adView);
            removedView = view;
            if (view == null) {
                return;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                parentContainer = (ViewGroup) parent;
            }
            if (parentContainer != null && removedView != null) {
                parentContainer.removeView(removedView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Lets the progress stages fire again on the next play.
     */
    public final void resetFlags() {
        endTipShown = false;
        midProgressShown = false;
        tipShown = false;
    }

    /**
     * Null-checked because onUnbind and some callbacks can run before bindBottomCard and
     * bindSideViews have assigned these views.
     */
    public final void hideBottomViews() {
        if (sideContainer != null) {
            sideContainer.setVisibility(View.GONE);
        }
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the duration to the common params before notifying the host.
     */
    public final void notifyAdComplete(long duration) {
        AdEventTracker.getInstance().trackComplete(adModel);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdParams();
            AdTrackParams.putDuration(duration, map);
            listener.onDPAdPlayComplete(map);
        }
    }

    /**
     * Created once and shared by the tip bar, CTA button and side card: a 500 ms accelerating fade
     * from transparent to opaque.
     */
    public final Animation getFadeInAnimation() {
        if (fadeAnimation == null) {
            fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(500);
            fadeAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeAnimation;
    }

    /**
     * position is captured so that start, continue and complete are only reported while the
     * controller's current position equals this item's position.
     */
    public final void bindVideoCallbacks(AdLoader adData, int position) {
        if (adData == null) {
            return;
        }
        adData.setPlayListener(new AdLoader.PlayListener() {
            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayError();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoPaused(AdLoader ad, long progress, long duration) {
                // isPaused is set and then cleared again if playback had completed, so a pause
                // after completion is not reported and is not later treated as a continue.
                isPaused = true;
                if (commLayout != null) {
                    commLayout.oO00o0O0();
                    bindMusicImage(ad);
                }
                if (!isPlayCompleted) {
                    notifyAdPause(progress, duration);
                } else {
                    isPaused = false;
                }
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayPause();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoResumed(AdLoader ad) {
                refreshCommLayout();
                if (adItem != null) {
                    showVideoCard(adItem);
                }
                // A resume after a recorded pause is reported as a continue; otherwise it counts
                // as the first start and reports start with the duration.
                if (clickDrawListener != null && clickDrawListener.getCurrentPosition() == position) {
                    if (isPaused) {
                        notifyAdContinue();
                        isPaused = false;
                    } else {
                        notifyAdStart(ad.getVideoDuration());
                    }
                }
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayContinue();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onVideoCompleted(AdLoader ad, long duration) {
                isPlayCompleted = true;
                // Raised here and in onReady; at 2 or more it resets and hides the bottom views
                // and the comment layout until showVideoCard shows them again.
                if (++counter >= 2) {
                    counter = 0;
                    hideBottomViews();
                    commLayout.setVisibility(View.GONE);
                }
                if (clickDrawListener != null && clickDrawListener.getCurrentPosition() == position) {
                    notifyAdComplete(duration);
                }
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayComplete();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayComplete(null);
                }
            }

            @Override
            public void onVideoStarted(AdLoader ad) {
                isAdStarted = true;
                refreshCommLayout();
                if (clickDrawListener != null && clickDrawListener.getCurrentPosition() == position) {
                    notifyAdStart(ad.getVideoDuration());
                }
                if (clickDrawListener != null) {
                    clickDrawListener.onItemPlay(drawData);
                }
                if (clickDrawListener != null && clickDrawListener.getPlayCallback() != null) {
                    clickDrawListener.getPlayCallback().onPlayStart();
                }
                IDPAdListener listener = adType == 1 || adType == 11
                        ? LuckInfo.sGridAdListener
                        : LuckInfo.sDrawAdListener;
                if (listener != null) {
                    listener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onProgress(long currentPos, long totalLength) {
                handleProgressTips(currentPos, totalLength);
            }

            @Override
            public void onVideoLoaded(AdLoader ad) {

            }
        });

        // Each ready event clears the overlays and latches and shows the card again. For ads
        // without a usable custom video it also resets the pause and completion state and reports
        // start with the loader's duration.
        adData.setReadyCallback(new AdLoader.ReadyCallback() {
            @Override
            public void onReady() {
                counter++;
                hideBottomViews();
                resetFlags();
                if (adItem != null) {
                    showVideoCard(adItem);
                }
                if (!isCustomVideoAd(adItem)) {
                    isPaused = false;
                    isPlayCompleted = false;
                    notifyAdStart(adData.getVideoDuration());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Needs the views bound, since none are null-checked. For custom-video ads a pause is reported
     * only if it was not already paused or completed, which avoids a second report after a player
     * pause. Afterwards isPaused is set unless playback completed.
     */
    public void stopVideo() {
        isPlayRequested = false;
        isVideoStopped = true;
        isVideoStarted = false;
        videoPlayer.o0OOo00o();
        timer.stop();
        playIcon.clearAnimation();
        ctaButton.clearAnimation();
        tipLayout.clearAnimation();
        sideContainer.clearAnimation();
        bannerContainer.setVisibility(View.GONE);
        if (isCustomVideoAd(adItem)) {
            resetFlags();
            hideBottomViews();
            if (adItem != null && adItem.getCustomVideo() != null && !isPaused && !isPlayCompleted) {
                adItem.getCustomVideo().reportVideoPause(maxProgress);
                notifyAdPause(videoProgress, adItem.getVideoDuration());
            }
        }
        if (!isPlayCompleted) {
            isPaused = true;
        }
    }

    /**
     * Forwards the activity and callback to the loader; does nothing before a loader is bound.
     */
    @Override
    public void onAttach(Activity activity, AdLoader.ActivityCallback callback) {
        if (adItem != null) {
            adItem.bindActivity(activity, callback);
        }
    }

    /**
     * Adds both the duration and the progress to the common params.
     */
    public final void notifyAdPause(long progress, long duration) {
        AdEventTracker.getInstance().trackPause(adModel);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdParams();
            AdTrackParams.putDuration(duration, map);
            AdTrackParams.putProgress(progress, map);
            listener.onDPAdPlayPause(map);
        }
    }

    /**
     * The banner is visible only when it is enabled and its show time is positive. Strategy 0
     * marks playback complete without a timer, 1 marks it not complete and starts the timer, and 2
     * marks it complete and starts the timer. Any other value leaves isPlayCompleted unchanged.
     * For example, strategy 2 with show time 3 makes taps click the banner and calls
     * timer.start(timerCallback, 2, 3).
     */
    public final void updateBannerVisibility() {
        if (bannerContainer == null) {
            return;
        }
        boolean isEnabled = DeviceConfig.getInstance().isBannerEnabled();
        int strategy = DeviceConfig.getInstance().getBannerStrategy();
        int showTime = isEnabled ? DeviceConfig.getInstance().getBannerShowTime() : 0;

        bannerContainer.setVisibility(isEnabled && showTime > 0 ? View.VISIBLE : View.GONE);

        if (strategy == 0) {
            isPlayCompleted = true;
        } else if (strategy == 1) {
            isPlayCompleted = false;
            timer.start(timerCallback, strategy, showTime);
        } else if (strategy == 2) {
            isPlayCompleted = true;
            timer.start(timerCallback, strategy, showTime);
        }
    }

    /**
     * Assigns ctaButton, tipLayout and infoLayout, which handleProgressTips, showVideoCard and
     * stopVideo use later, so it must run before them.
     */
    public final void bindBottomCard(@NonNull AdLoader item) {
        ctaButton = bottomContainer.findViewById(R.id.draw_ad_cta_btn);
        tipLayout = bottomContainer.findViewById(R.id.draw_ad_tip_rl);
        infoLayout = bottomContainer.findViewById(R.id.draw_ad_info_ll);
        ImageView avatar = bottomContainer.findViewById(R.id.draw_ad_icon_view);
        ctaButton.setText(item.getButtonText());
        TextView title = bottomContainer.findViewById(R.id.draw_ad_title_tv);
        title.setText(item.getTitle());
        TextView desc = bottomContainer.findViewById(R.id.draw_ad_desc_tv);
        desc.setText(item.getDescription());
        ImageRequestBuilder request = ImageLoader.with(avatar.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
        request.into(avatar);
    }

    /**
     * Uses the same view ids as the bottom card, but looks them up inside the side container. The
     * close button's touch area is enlarged by 10 dp.
     */
    public final void bindSideViews(@NonNull AdLoader item) {
        sideCtaButton = sideContainer.findViewById(R.id.draw_ad_cta_btn);
        TextView title = sideContainer.findViewById(R.id.draw_ad_title_tv);
        title.setText(item.getTitle());
        TextView desc = sideContainer.findViewById(R.id.draw_ad_desc_tv);
        desc.setText(item.getDescription());
        ImageView avatar = sideContainer.findViewById(R.id.draw_ad_icon_view);
        ImageView close = sideContainer.findViewById(R.id.draw_ad_close_iv);
        ImageRequestBuilder request = ImageLoader.with(avatar.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
        request.into(avatar);
        ScreenUtils.expandTouchArea(close, ScreenUtils.dp2px(10.0F));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the side card brings back the tip bar and info row that the 12-second
                // stage hid.
                sideCardClosed = true;
                tipLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                sideContainer.setVisibility(View.GONE);
                // 用户手动关闭广告信息时，恢复Marquee效果
                commLayout.setMarqueeVisible(true);
            }
        });
        sideCtaButton.setText(item.getButtonText());
    }

    /**
     * The host listener is looked up by the session key; the result is null when the map or the
     * session is missing.
     */
    public final IDPAdListener getAdListener() {
        if (AdManager.getInstance().listenerMap != null && adModel != null) {
            return AdManager.getInstance().listenerMap.get(adModel.getKey());
        }
        return null;
    }

    /**
     * Refreshes the comment layout and then reloads its music image with the loader icon.
     */
    public final void refreshCommLayout() {
        commLayout.oOooOooO();
        if (adItem != null) {
            bindMusicImage(adItem);
        }
    }

    /**
     * Marks the item not visible. Ads without a usable custom video detach their EmptyView;
     * custom-video ads stop the player.
     */
    @Override
    public void onStart() {
        super.onStart();
        isVisible = false;
        if (!isCustomVideoAd(adItem)) {
            removeEmptyView();
        } else {
            stopVideo();
        }
    }

    /**
     * Common fields are filled first, then the loader's media extra is copied over them, so its
     * keys win. The result is an empty map when the session or loader is missing.
     */
    public final Map<String, Object> buildAdParams() {
        Map<String, Object> map = new HashMap<>();
        if (adModel != null && adItem != null) {
            AdTrackParams.fillCommon(map, adModel, adItem, null);

            Map<String, Object> params = adItem.getMediaExtra();
            if (params != null) {
                map.putAll(params);
            }
        }
        return map;
    }

    /**
     * Restarts at most once per pause, and only for a custom-video ad that has not completed and
     * while the timer is not active. The timer is resumed for custom-video ads whether or not
     * playback restarts.
     */
    public void resumeVideo() {
        if (isPendingResume && videoPlayer != null) {
            isPendingResume = false;
            if (!timer.isActive() && isCustomVideoAd(adItem) && !isPlayCompleted) {
                startVideo();
            }
        }
        if (isCustomVideoAd(adItem)) {
            timer.resume();
        }
    }

    /**
     * bind is true only when the banner is clicked, in which case the player gets ooOOO0o0 before
     * looping is turned off. Auto-start needs the controller's current position to equal this
     * position and the item to be visible; clickDrawListener must be non-null here.
     */
    public final void updateVideo(boolean bind, AdLoader item, int position) {
        if (item == null) {
            return;
        }
        if (isCustomVideoAd(item)) {
            videoPlayer.setVisibility(View.VISIBLE);
            if (bind) {
                videoPlayer.ooOOO0o0();
                videoPlayer.setLooping(false);
            }
            bindClickToPlay(item);
            if (clickDrawListener.getCurrentPosition() == position && isVisible) {
                startVideo();
            }
        } else {
            showAdItem(item, position);
        }
    }

    /**
     * Every click, and every creative click, sends the same tracked click and host notification.
     * The avatar is clickable only when the config enables it and the view exists.
     */
    public final void bindAdTextAndButtons(AdLoader adData, int position) {
        if (adData == null) {
            return;
        }
        showVideoCard(adData);
        List<View> containers = new ArrayList<>();
        containers.add(bottomContainer);
        containers.add(sideContainer);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(ctaButton);
        clickViews.add(sideCtaButton);
        clickViews.add(actionButton);
        clickViews.add(bannerIcon);
        clickViews.add(titleText);
        clickViews.add(descText);
        if (avatarImage != null && DeviceConfig.getInstance().isAvatarClickable()) {
            clickViews.add(avatarImage);
        }
        adData.registerViews(videoContainer, containers, clickViews, new AdLoader.ClickListener() {
            @Override
            public void onAdShow(AdLoader ad) {
                AdEventTracker.getInstance().trackShow(adModel);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdShow(buildAdParams());
                }
            }

            @Override
            public void onAdClicked(View view, AdLoader ad) {
                AdEventTracker.getInstance().trackClick(adModel);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onCreativeClick(View view, AdLoader ad) {
                AdEventTracker.getInstance().trackClick(adModel);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }
        });
    }

    /**
     * The name line shows the title with an "@" prefix, and the bottom container is made visible
     * here.
     */
    public final void bindAdTexts(@NonNull AdLoader item) {
        TextView name = bottomContainer.findViewById(R.id.draw_ad_name_tv);
        name.setText("@" + item.getTitle());
        TextView desc = bottomContainer.findViewById(R.id.draw_ad_bottom_desc_tv);
        ImageView logo = bottomContainer.findViewById(R.id.draw_ad_logo_iv);
        desc.setText(item.getDescription());
        logo.setImageBitmap(item.getAdLogo());
        bottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the comment layout has no music image view; the ad_logo drawable is shown
     * while the icon loads.
     */
    public final void bindMusicImage(AdLoader item) {
        if (commLayout.getMusicImgView() != null) {
            ImageRequestBuilder request = ImageLoader.with(InnerManager.getContext()).load(item.getIconUrl());
            request.placeholder(R.drawable.ad_logo);
            request.centerCrop();
            request.resize(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
            request.into(commLayout.getMusicImgView());
        }
    }

    /**
     * Created once: shrinks from 1.5 times to normal size around the center in 150 ms and keeps
     * the final size.
     */
    public final Animation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    /**
     * Marks the item not visible and pauses playback so that onEnd can resume it.
     */
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        pauseVideo();
    }

    /**
     * The avatar view belongs to the comment layout and may be null; the music image is loaded
     * either way.
     */
    public final void bindAvatarImage(@NonNull AdLoader item) {
        avatarImage = commLayout.getAvatarView();
        if (avatarImage != null) {
            ImageRequestBuilder request = ImageLoader.with(InnerManager.getContext()).load(item.getIconUrl());
            request.placeholder(R.drawable.comment_icon_default_user_photo);
            request.centerCrop();
            request.resize(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
            request.into(avatarImage);
        }
        bindMusicImage(item);
    }

    /**
     * titleText and descText use the same ids as adName and adDescription, so they are the same
     * views. A banner click clears sideCardClosed, hides the banner and overlays, resets the
     * latches and replays the video through updateVideo(true, ...).
     */
    public final void bindAdButtons(@NonNull AdLoader item, int position) {
        TextView adName = bannerContainer.findViewById(R.id.draw_ad_title_tv);
        adName.setText(item.getTitle());
        TextView adDescription = bannerContainer.findViewById(R.id.draw_ad_desc_tv);
        adDescription.setText(item.getDescription());
        actionButton = bannerContainer.findViewById(R.id.draw_ad_cta_btn);
        bannerIcon = bannerContainer.findViewById(R.id.draw_ad_icon_view);
        titleText = bannerContainer.findViewById(R.id.draw_ad_title_tv);
        descText = bannerContainer.findViewById(R.id.draw_ad_desc_tv);
        ImageRequestBuilder request = ImageLoader.with(bannerIcon.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils.dp2px(30.0F), ScreenUtils.dp2px(30.0F));
        request.into(bannerIcon);
        bannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideCardClosed = false;
                bannerContainer.setVisibility(View.GONE);
                hideBottomViews();
                resetFlags();
                showVideoCard(item);
                updateVideo(true, item, position);
            }
        });

        actionButton.setText(item.getButtonText());
    }

    /**
     * The view is removed before being added back so it has no parent when addView runs; it ends
     * up as the parent's last child. Exceptions are swallowed.
     */
    public void restoreRemovedView() {
        try {
            if (parentContainer != null && removedView != null) {
                parentContainer.removeView(removedView);
                parentContainer.addView(removedView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * isPlayRequested is set before the player call so that the player's onStart accepts the start
     * instead of sending the stop call.
     */
    public void startVideo() {
        isPlayRequested = true;
        isPlayCompleted = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.GONE);
        refreshCommLayout();
        if (adItem != null) {
            showVideoCard(adItem);
        }
        videoPlayer.setLooping(false);
        videoPlayer.f();
    }

    /**
     * True only if a loader exists, it has a custom video, the video URL is non-empty and the
     * config enables the custom player; each failed check logs its reason.
     */
    public final boolean isCustomVideoAd(AdLoader item) {
        if (item == null) {
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, ad is null");
            return false;
        }
        if (item.getCustomVideo() == null) {
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(item.getCustomVideo().getVideoUrl())) {
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!DeviceConfig.getInstance().isCustomPlayerEnabled()) {
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LG.d("DrawHolderAdNative", "ad support tt sdk player");
        return true;
    }

    /**
     * When deleted is true the player gets oOooOooO first. This resets the same per-item state as
     * bindViews, plus sideCardClosed and the latches, so bindViews must already have assigned the
     * views.
     */
    @Override
    public void setData(boolean deleted, DrawCommentHolder adData, int position, @NonNull View adView) {
        if (deleted) {
            videoPlayer.oOooOooO();
        }
        drawData = adData;
        itemPosition = position;
        counter = 0;
        maxProgress = 0L;
        isPlayRequested = false;
        isVideoReady = false;
        sideCardClosed = false;
        resetFlags();
        adjustMargins();
        commLayout.setClickDrawListener(clickDrawListener);
        bindAdItem(position);
    }

    /**
     * Adds the duration to the common params before notifying the host of the start.
     */
    public final void notifyAdStart(long duration) {
        AdEventTracker.getInstance().trackStart(adModel);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            Map<String, Object> map = buildAdParams();
            AdTrackParams.putDuration(duration, map);
            listener.onDPAdPlayStart(map);
        }
    }

    /**
     * Videos shorter than 12 seconds show the tip bar and info row at once in the first red style,
     * because handleProgressTips skips them; longer videos show only the info row and get the tips
     * through progress.
     */
    public final void showVideoCard(AdLoader item) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        if (item.getVideoDuration() < 12000L) {
            tipLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            ctaButton.setBackgroundResource(R.drawable.selector_ad_cta_video_red);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the item visible again and resumes what onPause paused.
     */
    @Override
    public void onEnd() {
        super.onEnd();
        isVisible = true;
        resumeVideo();
    }

    /**
     * Looks up only the top-level views; the buttons and text views inside the containers are
     * assigned later by the bind methods.
     */
    @Override
    public void bindViews(DrawCommentHolder adData, int position, @NonNull View adView) {
        drawData = adData;
        itemPosition = position;
        counter = 0;
        maxProgress = 0L;
        isPlayRequested = false;
        isVideoReady = false;
        playIcon = adView.findViewById(R.id.draw_ad_play_iv);
        videoCover = adView.findViewById(R.id.draw_ad_video_cover_iv);
        videoPlayer = adView.findViewById(R.id.draw_ad_video_player);
        videoContainer = adView.findViewById(R.id.draw_ad_root_fl);
        commLayout = adView.findViewById(R.id.draw_ad_comm_layout);
        bottomContainer = adView.findViewById(R.id.draw_ad_info_rl);
        sideContainer = adView.findViewById(R.id.draw_ad_info_side_rl);
        bannerContainer = adView.findViewById(R.id.draw_ad_video_info_ll);
    }
}
