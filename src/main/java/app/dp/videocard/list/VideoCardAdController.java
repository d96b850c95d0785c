/*
 * Sets up ad loading for a video card widget and hands the results to a VideoCardPresenter. Either
 * entry point stores the card params and a scene name. loadAd then builds and preloads the
 * card-sized draw session (adRequest2) and, through loadInnerAd, a screen-wide inner session
 * (pendingRequest). Only after both sessions exist does the entry point create a presenter, bind
 * them to it and ask it to deliver or open the cards, so loadAd must stay ahead of bind.
 */
package app.dp.videocard.list;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import app.dp.sdk.core.host.draw.DrawAdSizeHelper;
import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.util.AdItemFilter;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.tnc.util.ScreenUtils2;

public final class VideoCardAdController {

    public DPWidgetVideoCardParams cardParams;
    public String adScene;
    public AdDrawSession pendingRequest;
    public AdDrawSession adRequest2;
    public VideoCardPresenter adRequest;

    public static VideoCardAdController create() {
        return new VideoCardAdController();
    }

    /**
     * Chooses the inner ad code and slot type. If only the inner code is set, it uses slot 1 with
     * that code. If both codes are set, it uses slot 4 with the native code. If only the native
     * code is set, the empty inner code is kept with slot 1.
     */
    public final void loadInnerAd() {
        String adCodeId = cardParams == null ? "" : cardParams.mVideoCardInnerAdCodeId;
        String nativeAdCodeId = cardParams == null ? "" : cardParams.mVideoCardInnerNativeAdCodeId;
        int adSlotType = 1;

        if (!TextUtils.isEmpty(adCodeId) && !TextUtils.isEmpty(nativeAdCodeId)) {
            // 两者都配置时使用 nativeAdCodeId
            adCodeId = nativeAdCodeId;
            adSlotType = 4;
        }
        // A null params falls back to key 0 and an empty scene, so the session is still built.
        int mHashCode = cardParams != null ? cardParams.hashCode() : 0;
        String mCodeId = cardParams != null ? cardParams.mScene : "";
        AdDrawSession build = AdDrawSession.create(mCodeId);
        build.setCodeId(adCodeId);
        build.setExtras(null);
        build.setKey(mHashCode);
        build.setChannel(adScene);
        // Width is the full screen width converted to dp, unlike the card-sized session built in
        // loadAd.
        build.setWidth(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(InnerManager.getContext())));
        build.setHeight(DrawAdSizeHelper.getAdHeight(0));
        pendingRequest = build;
        AdManager.getInstance().loadAd(adSlotType, pendingRequest, cardParams != null ? cardParams.mAdListener : null);
    }

    public final void loadAd(int layoutType) {
        String adCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;
        AdDrawSession build = AdDrawSession.create(cardParams == null ? "" : cardParams.mScene);
        build.setCodeId(adCodeId);
        build.setExtras(null);
        build.setChannel(adScene);
        build.setKey(cardParams == null ? 0 : cardParams.hashCode());
        build.setWidth(VideoCardProvider.calcCardWidth(layoutType, cardParams.mCardHeight));
        build.setHeight(VideoCardProvider.calcCardHeight(layoutType, cardParams.mCardHeight));
        adRequest2 = build;
        // The card session is registered as slot type 2 and preloaded before the inner session is
        // built, so both session fields are set when this method returns.
        AdManager.getInstance().registerAd(2, adRequest2, cardParams != null ? cardParams.mAdListener : null);
        AdManager.getInstance().preload(adRequest2, 0);
        loadInnerAd();
    }

    public void loadWithCallback(String scene,
                                 DPWidgetVideoCardParams cardParams,
                                 IDPWidgetFactory.Callback callback,
                                 List<FeedItem> traceItems,
                                 int layoutType,
                                 AutoScrollHelper.ScrollConfig scrollConfig) {
        this.cardParams = cardParams;
        this.adScene = scene;
        loadAd(layoutType);

        adRequest = new VideoCardPresenter();
        adRequest.setParams(this.cardParams);
        adRequest.bind(adRequest2, pendingRequest);
        adRequest.setSceneName(adScene);
        adRequest.deliverCards(traceItems, callback, layoutType, scrollConfig);
    }

    public void loadForScene(DPWidgetVideoCardParams cardParams,
                             IDPWidgetFactory.Callback callback,
                             int layoutType) {
        this.cardParams = cardParams;
        // An empty item id for the scene falls back to the fixed channel name open_sv_daoliu_card.
        String itemId = AdItemFilter.findPrimaryItemId(cardParams == null ? "" : cardParams.mScene);
        if (TextUtils.isEmpty(itemId)) {
            adScene = "open_sv_daoliu_card";
        } else {
            adScene = itemId;
        }
        loadAd(layoutType);

        // The presenter here stays local and is not kept in the adRequest field, as it is in
        // loadWithCallback.
        VideoCardPresenter container = new VideoCardPresenter();
        container.setParams(this.cardParams);
        container.bind(adRequest2, pendingRequest);
        container.setSceneName(adScene);
        container.openCards(callback, layoutType);
    }
}
