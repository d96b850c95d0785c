package app.ad.feed.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import app.feed.item.FeedItem;

/** One loaded ad of the content feeds, as the feeds bind, show and release it. */
public interface AdLoader {
    enum AdType {
    }

    interface ClickListener {
    }

    interface StateListener {
    }

    interface TouchListener {
    }

    interface BindCallback {
    }

    interface InteractionListener {
    }

    interface DislikeListener {
        void onSelected(int position, String value);

        void onShow();

        void onCancel();
    }

    /** Hears an insert ad: shown, closed and its video. */
    interface AdLoadListener {
        void onSkippedVideo(AdLoader ad);

        void onAdShow(AdLoader ad);

        void onAdClose(AdLoader ad);

        void onVideoComplete(AdLoader ad);

        void onAdVideoBarClick(AdLoader ad);
    }

    /** Hears {@link #load}. */
    interface Logger {
        void onAdShow();

        void onError(int code, String message);

        void onAdClose();
    }

    /** Hears {@link #show}. */
    interface Listener {
        void onClick();

        void onShow();

        void onError(int code, String message);
    }

    /** Hears a shown ad: shown, failed, closed. */
    interface ShowCallback {
        void onShow();

        void onError(int code, String msg);

        void onClose();
    }

    /** Hears a rewarding ad: rewarded, skipped, failed. */
    interface AdRewardListener {
        void onSuccess();

        void onSkip();

        void onError(int code, String error);
    }

    interface AdListener {
        void onAdClick(View view, AdLoader ad);

        void onAdShow();

        void onAdTouch(AdLoader ad, float rawX, float rawY);

        void onAdRender(View view, AdLoader ad);

        void onAdClose(AdLoader ad);

        void onRenderFail(AdLoader ad, String message, int code);
    }

    interface VideoListener {
        void onLoad();

        void onError(int errorCode, int extraCode);

        void onStart();

        void onContinue();

        void onProgress(long current, long duration);

        void onPaused(long current, long duration);

        void onComplete(long duration);

        void onRetry();
    }

    void init(Context context);

    FeedItem getAdInfo();

    String getTitle();

    String getDescription();

    Bitmap getImage();

    View getAdView();

    View getView();

    long getAdId();

    long getDuration();

    String getSource();

    String getButtonText();

    /** The advertiser's name, shown as the ad's author: its source. */
    default String getAuthorName() {
        return getSource();
    }

    /** The ad's logo image, drawn after its text; none unless the ad has one. */
    default Bitmap getLabel() {
        return null;
    }

    /** The id of the request that loaded the ad; none unless the ad keeps one. */
    default String getRequestId() {
        return null;
    }

    String getIconUrl();

    String getUrl();

    long getSize();

    AdType getType();

    Map<String, Object> getExtras();

    void release();

    void destroy();

    void setListener(AdListener listener);

    /** Hands the ad's shown and closed reports to an insert listener. */
    default void setListener(final AdLoadListener listener) {
        final AdLoader self = this;
        setListener(new AdListener() {
            @Override
            public void onAdClick(View view, AdLoader ad) {
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(self);
            }

            @Override
            public void onAdTouch(AdLoader ad, float rawX, float rawY) {
            }

            @Override
            public void onAdRender(View view, AdLoader ad) {
            }

            @Override
            public void onAdClose(AdLoader ad) {
                listener.onAdClose(self);
            }

            @Override
            public void onRenderFail(AdLoader ad, String message, int code) {
            }
        });
    }

    void setClickListener(ClickListener listener);

    void setDislikeListener(DislikeListener listener);

    void setDislikeListener(Activity activity, DislikeListener listener);

    void showDislikeDialog(Activity activity, DislikeListener listener);

    void bindInteraction(Activity activity, InteractionListener listener);

    void bindDialog(Activity activity, InteractionListener listener);

    void setVideoListener(VideoListener listener);

    void setStateListener(StateListener listener);

    void setTouchListener(TouchListener listener);

    /** Loads the ad for the activity: shown once the ad has a view, else an error. */
    default void load(Activity activity, Logger callback) {
        if (callback == null) return;
        if (getView() != null) callback.onAdShow(); else callback.onError(-1, "no ad view");
    }

    /** Shows the loaded ad: reports shown once it has a view, else an error. */
    default void show(Activity activity, Listener listener) {
        if (listener == null) return;
        if (getView() != null) listener.onShow(); else listener.onError(-1, "no ad view");
    }

    /** Shows the ad, telling the callback it is shown or failed. */
    default void show(Activity activity, final ShowCallback callback) {
        show(activity, new Listener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /** Shows the ad, telling the listener it rewarded (once shown) or failed. */
    default void show(Activity activity, final AdRewardListener listener) {
        show(activity, new Listener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    void bindView(ViewGroup container, List<View> clickableViews, List<View> creativeViews, BindCallback callback);
}
