/*
 * Shows one feed item as a styled push card, built through create, which inflates the layout and
 * binds the item. bind stores the item, params and tag, builds the click tracker and calls
 * renderViews. renderViews applies the params' colours, radii, text styles and watch-count text,
 * sets the click action and leaves the card hidden. show makes it visible and hides it again after
 * mShowDuration. A click opens playback, reports the event, records the click through dismiss and
 * hides the card.
 */
package app.feed.innerpush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.sdk.core.internal.feature.report.EventReporter;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.res.ids.AppResources;
import app.config.DrawConfigHolder;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;
import app.sdk.content.core.internal.track.BubbleTrackParams;

public class PushCardView extends FrameLayout {

    /**
     * Supplies every style value, the scene and the listeners used during rendering and on click.
     */
    public DPWidgetInnerPushParams params;
    public FeedItem feed;
    public String sourceTag;
    public BubbleTrackParams tracker;

    public PushCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * The view is built on InnerManager's context, not on a context from the caller.
     */
    public static PushCardView create(DPWidgetInnerPushParams params, FeedItem feed, String tag) {
        PushCardView view = new PushCardView(InnerManager.getContext());
        view.bind(feed, params, tag);
        return view;
    }

    /**
     * Records a click for the current scene; bind sets tracker, so before bind this does nothing.
     */
    public final void dismiss() {
        if (tracker != null) {
            tracker.trackClick(params.mScene);
        }
    }

    public final void initView() {
        View.inflate(InnerManager.getContext(), AppResources.LayoutResources.innerPushCard, this);
    }

    public void bind(FeedItem feed, DPWidgetInnerPushParams params, String tag) {
        this.feed = feed;
        this.params = params;
        this.sourceTag = tag;
        // A new tracker is made on each bind, tagged with the source tag and "inapp_push".
        tracker = new BubbleTrackParams(null, sourceTag, "inapp_push", null);
        renderViews();
    }

    public final void renderViews() {
        //容器
        RelativeLayout layoutContainer = findViewById(AppResources.ViewIds.pushContainer);
        // If the background is not a GradientDrawable or the radius array is null, the exception
        // is swallowed and the layout's own background stays.
        try {
            GradientDrawable gradientDrawable = (GradientDrawable) layoutContainer.getBackground();
            float[] mBackgroundRadius = new float[params.mBackgroundRadius.length];
            // Each radius is converted from dp to px; setCornerRadii reads x,y pairs for top-left,
            // top-right, bottom-right, bottom-left, so dp values {8,8,8,8,0,0,0,0} round only the
            // top corners.
            for (int i = 0; i < params.mBackgroundRadius.length; i++) {
                mBackgroundRadius[i] = ScreenUtils2.dp2px(params.mBackgroundRadius[i]);
            }
            gradientDrawable.setCornerRadii(mBackgroundRadius);
            gradientDrawable.setColor(params.mBackgroundColor);
        } catch (Exception e) {
            // ignore
        }

        //封面
        DPRoundImageView coverView = findViewById(AppResources.ViewIds.coverImage);

        String coverUrl = null;
        // The video URL is preferred; only when it is missing is the first cover image used, and
        // with neither the load gets a null URL.
        if (feed.getVideo() != null) {
            coverUrl = feed.getVideo().getUrl();
        }
        //视频地址为空的情况下,获取coverList，图片地址
        if (coverUrl == null && feed.getCoverList() != null && !feed.getCoverList().isEmpty()) {
            coverUrl = ((CoverImage) feed.getCoverList().get(0)).getUrl();
        }

        ImageRequestBuilder builder = ImageLoader.with(InnerManager.getContext())
                .load(coverUrl);
        builder.tag("draw_video");
        // RGB_565 uses two bytes per pixel with no alpha, half of ARGB_8888.
        builder.config(Bitmap.Config.RGB_565);
        builder.centerCrop();
        builder.fit();

        builder.into(coverView);
        try {
            // Only the x value of each corner pair is read (indices 0, 2, 4, 6), cast to int
            // without dp conversion; an array too short throws part way, and the corners already
            // set keep their values.
            coverView.setCornerTopLeftRadius((int) params.mImageRadius[0]);
            coverView.setCornerTopRightRadius((int) params.mImageRadius[2]);
            coverView.setCornerBottomRightRadius((int) params.mImageRadius[4]);
            coverView.setCornerBottomLeftRadius((int) params.mImageRadius[6]);
        } catch (Exception exception) {
            //ignore
        }

        //标题
        TextView tvTitle = findViewById(AppResources.ViewIds.titleText);
        LinearLayout.LayoutParams tvTitleParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setText(feed.getTitle());
        // TextView.setTextSize with one argument treats the value as sp.
        tvTitle.setTextSize(params.mTitleTextSize);
        tvTitle.setTextColor(params.mTitleTextColor);
        if (params.mTitleTypeface != null) {
            tvTitle.setTypeface(params.mTitleTypeface);
        }

        //热度
        TextView tvHeat = findViewById(AppResources.ViewIds.watchText);
        // The formatted view count is followed by text meaning "people have watched".
        String watchCount = CountFormatter.format(feed.getViewCount(), 2) + "人看过";
        tvHeat.setText(watchCount);
        tvHeat.setTextSize(params.mWatchTextSize);
        tvHeat.setTextColor(params.mWatchTextColor);
        if (params.mWatchTypeface != null) {
            tvHeat.setTypeface(params.mWatchTypeface);
        }
        // GONE rather than INVISIBLE, so the hidden count takes no space in the layout.
        tvHeat.setVisibility(params.mShowWatch ? View.VISIBLE : View.GONE);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the feed, app id, app name, scene and both listeners to
                // DPDrawPlayActivity.OOO0O0, reports the video_inner_push event, then records and
                // hides.
                DPDrawPlayActivity.OOO0O0(feed, DrawConfigHolder.getInstance().getAppId(),
                        DrawConfigHolder.getInstance().getAppName(), params.mScene, params.mListener,
                        params.mAdListener);
                EventReporter.report("video_inner_push", params.mComponentPosition, params.mScene, feed, null);
                dismiss();
                clearAnimation();
                setVisibility(View.GONE);

            }
        });
        // The card stays hidden until show is called.
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // postDelayed takes milliseconds, so mShowDuration is the visible time in ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnimation();
                setVisibility(View.GONE);
            }
        }, params.mShowDuration);
    }

}
