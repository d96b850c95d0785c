/*
 * Builds the binder list for a video card list and hands the binders the shared RecyclerView, card
 * parameters, layout type, page tag, click listener and ad session. getItemTypes creates the five
 * binders and stores them in fields. The constructor then configures whichever of those fields are
 * already set, so the configuration depends on getItemTypes having run during super(context).
 */
package app.dp.videocard.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import java.util.ArrayList;
import java.util.List;

import app.ad.feed.model.AdDrawSession;
import app.content.sdk.core.base.item.BaseCardBinder;
import ad.list.adapter.BaseItemAdapter;

/**
 * 视频卡片列表适配器
 */
public class VideoCardAdapter extends BaseItemAdapter {
    public VideoCardDelegate cardProvider;
    public VideoCardProvider videoCardProvider;
    public VideoCardRefreshHolder itemProvider;
    public PlaceholderProvider placeholderProvider;
    public VideoCardHolder adProvider;

    public VideoCardAdapter(Context context, DPWidgetVideoCardParams param, AdDrawSession adRequest,
                          ViewClickListener clickListener,
                          RecyclerView recyclerView, int type, String tag) {
        // The binder fields have no initializers, so any values assigned while super(context) runs
        // are kept; a binder still null here is left unconfigured.
        super(context);
        if (videoCardProvider != null) {
            videoCardProvider.setRecyclerView(recyclerView);
            videoCardProvider.setCardParams(param);
            videoCardProvider.setParentWidth(type);
            videoCardProvider.setClickListener(clickListener);
            videoCardProvider.setAdData(adRequest);
        }
        if (cardProvider != null) {
            cardProvider.setRecyclerView(recyclerView);
            cardProvider.setLayoutMode(type);
            cardProvider.setCardParams(param);
            cardProvider.setPageTag(tag);
        }

        if (adProvider != null) {
            adProvider.setRecyclerView(recyclerView);
            adProvider.setLayoutType(type);
            adProvider.setCardParams(param);
        }

        if (itemProvider != null) {
            itemProvider.setLayoutType(type);
        }
    }

    @Override
    public List<BaseCardBinder> getItemTypes() {
        cardProvider = new VideoCardDelegate();
        videoCardProvider = new VideoCardProvider();
        itemProvider = new VideoCardRefreshHolder();
        placeholderProvider = new PlaceholderProvider();
        adProvider = new VideoCardHolder();
        // The capacity of 2 is only the starting size; the list grows to hold all five binders,
        // which are added in this order.
        List<BaseCardBinder> list = new ArrayList<>(2);
        list.add(cardProvider);
        list.add(videoCardProvider);
        list.add(itemProvider);
        list.add(placeholderProvider);
        list.add(adProvider);
        return list;
    }

    /**
     * VideoCardProvider calls onClick with a null view and the item position when an ad fails to
     * load.
     */
    public interface ViewClickListener {
        void onClick(View view, int index);
    }
}
