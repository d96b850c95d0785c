/*
 * Wraps a Pangle template ad (TTNativeExpressAd) as a BaseAdItem. View, destroy and slide-interval
 * calls go straight to the SDK object and are skipped when it is null, while title and extras are
 * taken from AdLoaderApi. Video, dislike and ad-event callbacks are converted from SDK callback
 * types to the app's AdLoader listener types. Progress callbacks cache position and duration in
 * parent fields, which the pause and completion callbacks then report.
 */
package app.ads.pangle.nativead;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import app.ad.feed.model.AdLoader;
import app.ad.feed.model.BaseAdItem;

/**
 * 穿山甲模板广告
 */
public class PangleExpressAd extends BaseAdItem {
    /**
     * May be null. Every method except getTitle and getExtras checks for null before using it;
     * those two hand it to AdLoaderApi unchanged.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Written by setListener and read again by forwardingListener on each event, so the newest
     * listener set is the one that receives events.
     */
    public AdLoader.AdListener listener;
    public long adId;

    public PangleExpressAd(TTNativeExpressAd expressAd, long adId) {
        this.expressAd = expressAd;
        this.adId = adId;
    }

    @Override
    public View getView() {
        // Without an ad there is no view to give, so callers must handle a null result.
        if (expressAd == null) {
            return null;
        }
        return expressAd.getExpressAdView();
    }

    @Override
    public long getAdId() {
        return adId;
    }

    @Override
    public String getTitle() {
        return AdLoaderApi.getTitle(expressAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdLoaderApi.getExtras(expressAd);
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void setVideoListener(final AdLoader.VideoListener videoListener) {
        // If either the ad or the listener is null, nothing is registered with the SDK.
        if (expressAd != null && videoListener != null) {
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    videoListener.onLoad();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    videoListener.onError(errorCode, extraCode);
                }

                @Override
                public void onVideoAdStartPlay() {
                    videoListener.onStart();
                }

                @Override
                public void onVideoAdContinuePlay() {
                    videoListener.onContinue();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    videoListener.onProgress(current, duration);
                    // 进度记录在父类字段中，供暂停和完成回调使用
                    currentPosition = current;
                    videoDuration = duration;
                }

                @Override
                public void onVideoAdPaused() {
                    // Reports the values last cached by onProgressUpdate. For example, after
                    // progress (3000, 15000), a pause reports 3000 and 15000. If no progress
                    // update has arrived yet, the parent fields' starting values are passed.
                    videoListener.onPaused(currentPosition, videoDuration);
                }

                @Override
                public void onVideoAdComplete() {
                    // The duration also comes from the last progress update, not from this
                    // callback.
                    videoListener.onComplete(videoDuration);
                }

                @Override
                public void onClickRetry() {
                    videoListener.onRetry();
                }
            });
        }
    }

    @Override
    public void setListener(AdLoader.AdListener adListener) {
        super.setListener(adListener);
        // Kept in this class as well as the parent so that forwardingListener can reach it.
        listener = adListener;
    }

    /**
     * 负反馈监听设置
     *
     * @param activity 为dialog展示提供activity context，
     * @param listener 负反馈点击事件回调
     */
    @Override
    public void setDislikeListener(Activity activity, AdLoader.DislikeListener listener) {
        // The anonymous callback below reads this local copy. The SDK's third boolean argument is
        // not passed on.
        AdLoader.DislikeListener dislikeListener = listener;
        if (expressAd == null) {
            return;
        }
        // Registers the callback on the ad itself; the dialog is shown later by the SDK, using the
        // given activity.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (dislikeListener != null) {
                    dislikeListener.onSelected(i, s);
                }
            }

            @Override
            public void onShow() {
                if (dislikeListener != null) {
                    dislikeListener.onShow();
                }
            }

            @Override
            public void onCancel() {
                if (dislikeListener != null) {
                    dislikeListener.onCancel();
                }
            }
        });
    }

    public AdLoader.AdListener getForwardingListener() {
        return forwardingListener;
    }

    /**
     * Built once per item and never replaced. Its target is looked up in listener at each call, so
     * a later setListener takes effect without registering this object again. Events that arrive
     * while listener is null are not delivered anywhere.
     */
    public final AdLoader.AdListener forwardingListener = new AdLoader.AdListener() {

        @Override
        public void onAdClick(View view, AdLoader adResult) {
            if (listener != null) {
                listener.onAdClick(view, adResult);
            }
        }


        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdTouch(AdLoader adResult, float rawX, float rawY) {
            if (listener != null) {
                listener.onAdTouch(adResult, rawX, rawY);
            }
        }

        @Override
        public void onAdRender(View view, AdLoader adResult) {
            if (listener != null) {
                listener.onAdRender(view, adResult);
            }
        }

        @Override
        public void onAdClose(AdLoader adResult) {
            if (listener != null) {
                listener.onAdClose(adResult);
            }
        }


        @Override
        public void onRenderFail(AdLoader adResult, String message, int code) {
            if (listener != null) {
                listener.onRenderFail(adResult, message, code);
            }
        }
    };

    /**
     * 设置轮播间隔时间
     */
    public void setSlideInterval(int millis) {
        if (expressAd != null) {
            // The value is passed to the SDK unchanged and is not checked here.
            expressAd.setSlideIntervalTime(millis);
        }
    }

    /**
     * 设置回调并展示负反馈弹窗
     *
     * @param activity Context
     * @param listener 回调
     */
    @Override
    public void showDislikeDialog(Activity activity, final AdLoader.DislikeListener listener) {
        if (expressAd == null) {
            return;
        }
        // If the SDK returns no dialog, nothing is shown and the listener is never called.
        TTAdDislike dislikeDialog = expressAd.getDislikeDialog(activity);
        if (dislikeDialog != null) {
            dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if (listener != null) {
                        listener.onSelected(i, s);
                    }
                }

                @Override
                public void onShow() {
                    if (listener != null) {
                        listener.onShow();
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            // The callback is attached before the dialog is shown so that its onShow can reach the
            // listener.
            dislikeDialog.showDislikeDialog();
        }
    }
}
