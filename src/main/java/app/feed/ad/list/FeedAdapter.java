/*
 * Adapter that can cut the feed off after a given number of FeedItem entries and binds cards
 * through an ad binder and two related-news holders. getItemTypes creates the binders and keeps
 * them in fields. dispatchListener then hands one FeedAdapterListener to all three, so it must
 * follow getItemTypes or the null checks skip them.
 */
package app.feed.ad.list;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ad.feed.model.AdDrawSession;
import app.feed.item.FeedItem;
import ad.list.adapter.BaseItemAdapter;
import app.content.sdk.core.base.item.BaseCardBinder;

public class FeedAdapter extends BaseItemAdapter {
    public RelatedNewsHolder footerProvider;
    public RelatedNewsTextHolder bannerProvider;
    public PageAdProvider adProvider;
    /**
     * Negative means no cut; otherwise it is the number of FeedItem entries after which the list
     * ends.
     */
    public int adInsertPosition = -1;

    public FeedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        int adIndex = computeAdIndex();
        // Example: a limit of 2 over FeedItem, AdCard, FeedItem, FeedItem gives computeAdIndex 3,
        // so three of the four items show.
        if (adIndex > 0 && adIndex < itemCount) {
            return adIndex;
        }
        return itemCount;
    }

    public void setAdPosition(int adPos) {
        adInsertPosition = adPos;
        notifyDataSetChanged();
    }

    public boolean hasExtraItems() {
        int adIndex = computeAdIndex();
        return getItemList().size() > adIndex;
    }

    // Index just past the adInsertPosition-th feed item, or -1 when there is no limit or too few items.
    public final int computeAdIndex() {
        int adIndex = -1;
        if (adInsertPosition <= -1) {
            return adIndex;
        }
        List<Object> objects = getItemList();
        int index = 0;
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) instanceof FeedItem) {
                index++;
            }
            // Checked after counting, so a limit of 0 matches at the first item, whatever its
            // type, and yields 1.
            if (index >= adInsertPosition) {
                adIndex = i + 1;
                break;
            }
        }
        return adIndex;
    }

    @Override
    public List<BaseCardBinder> getItemTypes() {
        // Each call replaces the binders, so dispatchListener must run again afterwards.
        adProvider = new PageAdProvider();
        bannerProvider = new RelatedNewsTextHolder();
        footerProvider = new RelatedNewsHolder();
        List<BaseCardBinder> binders = new ArrayList<>();
        binders.add(adProvider);
        binders.add(bannerProvider);
        binders.add(footerProvider);
        return binders;
    }

    public void dispatchListener(FeedAdapterListener listener) {
        if (adProvider != null) {
            adProvider.setAdapterListener(listener);
        }
        if (bannerProvider != null) {
            bannerProvider.setPresenter(listener);
        }
        if (footerProvider != null) {
            footerProvider.setPresenter(listener);
        }
    }

    public interface FeedAdapterListener {
        long getStartTime();

        long getEndTime();

        RelatedNewsBuilder getVideoItem();

        /**
         * PageAdProvider reads this once, when the listener is set, to choose its ad loader.
         */
        AdDrawSession getAdInfo();

        void reset();

        /**
         * PageAdProvider also calls this with a null view when an ad fails to load.
         */
        void onItemClick(View itemView, int pos);

        /** The group the related list belongs to, which an opened related item comes from. */
        long getRelatedSource();

        /** Extra values of the page, handed to the page an item opens. */
        Map<String, Object> getPageExtra();

        /** A related item was opened. */
        void onItemOpened();
    }
}
