/*
 * Shows one FeedItem video as a tappable card in one of two layouts, picked by cardType: 1 gives
 * the inflow layout and any other value the pop layout. newInstance builds the card on
 * InnerManager's context and calls bind, which stores the type, video, params and tag and then
 * calls refresh; refresh rebuilds the child views and creates the tracker once. With no video,
 * only the empty layout shows, and tapping it just calls handleClick; otherwise the cover, title
 * and extra info are filled in, and tapping the card also reports the click and calls
 * params.mListener.onDPClick with the group id. handleClick passes the video and params to
 * DPDrawPlayActivity and then reports a show event, while attaching to a window calls the
 * listener's onDPClientShow.
 */
package app.video.singlecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.tnc.util.CountFormatter;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.sdk.core.internal.feature.report.EventReporter;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.sdk.content.core.internal.track.BubbleTrackParams;

public class VideoSingleCardView extends FrameLayout {

    /**
     * A value of 1 selects the inflow layout and the "inflow_single_card" channel, and every other
     * value selects pop. handleClick and reportShow instead test for 0, so a value such as 2 gets
     * the pop layout but takes their non-zero branches.
     */
    public int cardType = 0;
    /**
     * handleClick and reportShow read this without a null check, while the bind methods do check
     * it.
     */
    @NonNull
    public DPWidgetVideoSingleCardParams params;
    /**
     * Created on the first refresh only and never replaced, so a later bind keeps the first
     * channel and page tag.
     */
    public BubbleTrackParams tracker;
    public String pageTag;

    public FeedItem video;

    public VideoSingleCardView(@NonNull Context context) {

        super(context);
    }

/**
 * 创建卡片实例
 */
public static VideoSingleCardView newInstance(DPWidgetVideoSingleCardParams params, FeedItem video,
            int component_position, String tag) {
        // component_position goes to bind as the card type, so it chooses the layout rather than
        // being kept as a position.
        VideoSingleCardView instance = new VideoSingleCardView(InnerManager.getContext());
        instance.bind(component_position, video, params, tag);
        return instance;
    }

public void bind(int type, FeedItem video, @NonNull DPWidgetVideoSingleCardParams params,
            String tag) {
        // All fields are set before refresh because bindView and initTracker read them.
        this.cardType = type;
        this.video = video;
        this.params = params;
        this.pageTag = tag;
        refresh();
    }

/**
 * 刷新UI
 */
public final void refresh() {
        bindView();
        initTracker();
    }



    /**
     * 初始化埋点参数
     */
    public final void initTracker() {
        if (tracker == null) {
            // For example, cardType 1 gives "inflow_single_card" and cardType 0 gives
            // "pop_single_card".
            String trackChannel = cardType == 1
                    ? "inflow_single_card"
                    : "pop_single_card";
            tracker = new BubbleTrackParams(null, pageTag, trackChannel, null);
        }
    }

/**
 * 绑定View, 根据类型展示不同类型的卡片
 */
public final void bindView() {
        if (cardType == 1) {
            // 绑定 inflow 样式卡片
            bindInflowView();
        } else {
            // 绑定 pop 样式卡片
            bindPopView();
        }
    }

/**
 * 绑定 pop 样式卡片
 */
public final void bindPopView() {
        // The card is cleared before inflating so that repeated refreshes do not stack layouts;
        // inflate attaches the new layout to this card.
        removeAllViews();
        View.inflate(InnerManager.getContext(),
                app.res.ids.AppResources.LayoutResources.video_single_card_pop, this);
        FrameLayout layoutPlayAd = findViewById(app.res.ids.AppResources.ViewIds.empty_layout);
        FrameLayout layoutVideo = findViewById(app.res.ids.AppResources.ViewIds.content_layout);

        // 视频信息不存在
        if (video == null) {
            layoutPlayAd.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);

            // In the empty state only handleClick runs: there is no tracker click and no onDPClick
            // call.
            layoutPlayAd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                }
            });
            return;
        }

        // 视频信息存在，展示视频相关信息
        layoutPlayAd.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.VISIBLE);

        ImageView ivCover = findViewById(app.res.ids.AppResources.ViewIds.pop_cover);
        TextView tvTitle = findViewById(app.res.ids.AppResources.ViewIds.pop_title);
        RelativeLayout playBg = findViewById(app.res.ids.AppResources.ViewIds.pop_title_container);
        ImageView ivVideoMark = findViewById(app.res.ids.AppResources.ViewIds.pop_play_icon);

        if (video == null) {
            return;
        }

        // The video's own URL is preferred, then the first cover list entry. For example, if
        // getVideo() is null and the cover list has two entries, the first one is used; if neither
        // exists, null is loaded.
        String coverImage = video.getVideo() != null ? video.getVideo().getUrl() : null;
        if (coverImage == null && video.getCoverList() != null && !video.getCoverList().isEmpty()) {
            coverImage = ((CoverImage) video.getCoverList().get(0)).getUrl();
        }
        ImageRequestBuilder drawableRequestBuilder = ImageLoader.with(InnerManager.getContext())
                .load(coverImage);
        drawableRequestBuilder.tag("draw_video");
        drawableRequestBuilder.config(Bitmap.Config.RGB_565);
        drawableRequestBuilder.fit();
        drawableRequestBuilder.centerCrop();
        drawableRequestBuilder.into(ivCover);
        // The hide flags only ever hide views. Because the layout is inflated again on every bind,
        // each view starts from the visibility set in its layout.
        if (params != null && params.mIsHidePlay) {
            ivVideoMark.setVisibility(View.GONE);
        }

        // In the pop layout the title's container is hidden together with the title.
        if (params != null && params.mIsHideTitle) {
            tvTitle.setVisibility(View.GONE);
            playBg.setVisibility(View.GONE);
        }
        tvTitle.setText(video.getTitle());

        // One tap runs handleClick, then the tracker click report with the scene, then onDPClick
        // with a map holding only group_id.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
                if (tracker != null) {
                    tracker.reportClick(params.mScene);
                }
                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getGroupId());
                    params.mListener.onDPClick(map);
                }
            }
        });
    }

/**
 * 绑定 inflow 样式卡片
 */
public final void bindInflowView() {
        removeAllViews();
        View.inflate(InnerManager.getContext(),
                app.res.ids.AppResources.LayoutResources.video_single_card_inflow, this);
        // The inflow layout uses the same empty_layout and content_layout ids as pop, but its
        // content view is a LinearLayout.
        FrameLayout layoutPlayAd = findViewById(app.res.ids.AppResources.ViewIds.empty_layout);
        LinearLayout layoutVideo = findViewById(app.res.ids.AppResources.ViewIds.content_layout);

        // 视频信息不存在
        if (video == null) {
            layoutPlayAd.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);

            layoutPlayAd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                }
            });
            return;
        }

        // 视频信息存在，展示视频相关信息
        layoutPlayAd.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.VISIBLE);

        DPRoundImageView ivCover = findViewById(app.res.ids.AppResources.ViewIds.inflow_cover);
        ImageView ivVideoMark = findViewById(app.res.ids.AppResources.ViewIds.inflow_play_icon);
        TextView tvTitle = findViewById(app.res.ids.AppResources.ViewIds.inflow_title);
        TextView tvPlayCount = findViewById(app.res.ids.AppResources.ViewIds.inflow_play_count);
        TextView tvMark = findViewById(app.res.ids.AppResources.ViewIds.inflow_bottom_info);

        if (video == null) {
            return;
        }

        String coverImage = video.getVideo() != null ? video.getVideo().getUrl() : null;
        if (coverImage == null && video.getCoverList() != null && !video.getCoverList().isEmpty()) {
            coverImage = ((CoverImage) video.getCoverList().get(0)).getUrl();
        }
        ImageRequestBuilder drawableRequestBuilder = ImageLoader.with(InnerManager.getContext())
                .load(coverImage);
        drawableRequestBuilder.tag("draw_video");
        drawableRequestBuilder.config(Bitmap.Config.RGB_565);
        drawableRequestBuilder.fit();
        // The image view's scale type is set to match the request's crop mode, so the loaded image
        // and the view scale the same way.
        if (DeviceConfig.getInstance().isCenterInsideCover()) {
            drawableRequestBuilder.centerInside();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            drawableRequestBuilder.centerCrop();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        drawableRequestBuilder.into(ivCover);

        // The corner radius comes from DeviceConfig on every bind.
        ivCover.setCornerRadius(DeviceConfig.getInstance().getCornerRadius());

        if (params != null && params.mIsHidePlay) {
            ivVideoMark.setVisibility(View.GONE);
        }

        if (params != null && params.mIsHideTitle) {
            tvTitle.setVisibility(View.GONE);
        }

        tvTitle.setText(video.getTitle());
        // CountFormatter turns the raw play count into the displayed text.
        tvPlayCount.setText(CountFormatter.format(video.getPlayCount()));

        new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // For a user named "abc" with 12 comments the text is "小视频 abc 12评论 ", and with no name it
        // is "小视频 12评论 ".
        StringBuilder sb = new StringBuilder();
        sb.append("小视频").append(' ');
        if (video.getUser() != null && !TextUtils.isEmpty(video.getUser().getName())) {
            sb.append(video.getUser().getName()).append(' ');
        }
        sb.append(video.getCommentCount()).append("评论 ");

        // The text is still set below, even when the view is hidden.
        if (params != null && params.mIsHideBottomInfo) {
            tvMark.setVisibility(View.GONE);
        }

        tvMark.setText(sb.toString());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
                if (tracker != null) {
                    tracker.reportClick(params.mScene);
                }
                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getGroupId());
                    params.mListener.onDPClick(map);
                }
            }
        });
    }

    public final void handleClick() {
        if (cardType == 0) {
            // When cardType is 0, the video, both ad code ids, the scene, both listeners, the top
            // padding and mDisableLuckView are passed to oOooOOoo; for any other type the same
            // arguments go to ooo0oOo.
            DPDrawPlayActivity.oOooOOoo(video, params.mVideoCardInnerAdCodeId, params.mVideoCardInnerNativeAdCodeId,
                    params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding,
                    params.mDisableLuckView);
        } else {
            DPDrawPlayActivity.ooo0oOo(video, params.mVideoCardInnerAdCodeId, params.mVideoCardInnerNativeAdCodeId,
                    params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding,
                    params.mDisableLuckView);
        }

        // This runs after the hand-off on every tap, in both the empty and the filled state, so
        // each tap emits one show event.
        reportShow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        // This fires again on each attach. For example, a card detached and re-attached in a
        // scrolling list calls onDPClientShow twice, and it is never called while video is null.
        if (params != null && params.mListener != null) {
            if (video != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", video.getGroupId());
                params.mListener.onDPClientShow(map);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
    }

    public final void reportShow() {
        String enterType;
        // For example, cardType 0 reports "video_pop", and cardType 1 or any other value reports
        // "video_single_card".
        if (cardType == 0) {
            enterType = "video_pop";
        } else {
            enterType = "video_single_card";
        }
        // The event uses params.mComponentPosition rather than cardType, and the video passed here
        // may be null when the tap came from the empty layout.
        EventReporter.report(enterType, params.mComponentPosition,
                params.mScene, video,null);
    }
}
