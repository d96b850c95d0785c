/*
 * Builds the rows of an article detail feed. The adapter gives EpisodeAdapter an ItemFactory that
 * picks a holder class for each data object, by its runtime type and, for a FeedItem, by its flags
 * and card type. It then passes the scene, news params, host listener and ad draw session to each
 * ArticleBaseHolder it built. Id-based helpers find a FeedItem in the current items and set its
 * playing or expanded flag.
 */
package app.article.detail.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.ad.feed.model.AdDrawSession;
import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import app.feed.item.AdCard;
import app.sdk.news.core.widget.model.FeedAdItem;
import app.feed.item.FeedItem;
import app.content.feed.sdk.host.adapter.ItemFactory;
import app.content.feed.dp.core.holder.ItemViewHolder;

public class ArticleDetailAdapter extends EpisodeAdapter {

    /**
     * Callbacks the holders use to reach their host: the activity, whether the host is still
     * usable, item progress and item clicks.
     */
    public interface ItemViewModelFactory {

        Activity getActivity();

        boolean isAvailable();

        void onItemProgress(FeedItem item, long current, long total);

        void onItemClick(View view, Object data);
    }

    public ArticleDetailAdapter(Context context, ArticleDetailAdapter.ItemViewModelFactory listener, AdDrawSession drawSession,
                                DPWidgetNewsParams newsParams, String scene) {
        // The factory is an anonymous class that captures the constructor arguments, so every
        // holder it builds shares the same newsParams, scene, listener and drawSession.
        super(new ItemFactory() {
            @Nullable
            @Override
            public ItemViewHolder<?> createViewHolder(@Nullable Object data) {
                // Feed ad items are returned without scene, params or listener
                if (data instanceof FeedAdItem) {
                    return new FeedAdHolder((FeedAdItem) data);
                }
                ArticleBaseHolder<?> holder = null;
                if (data instanceof FeedItem) {
                    FeedItem news = (FeedItem) data;

                    // The flags are checked in this order, so an item that is both related and an
                    // article gets RelatedArticleHolder. An item that matches no flag leaves
                    // holder null.
                    if (news.isRelated()) {
                        holder = new RelatedArticleHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                    } else if (news.isSmallVideo()) {
                        holder = new SmallVideoHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                    } else if (news.isArticle()) {
                        // Card type maps differently per layout. In card layout, 1 gives
                        // LargeCard, 3 gives AdArticleHolder, and anything else, including 2,
                        // gives ArticleTextHolder. Outside card layout, 1 gives SmallCard, 3
                        // GroupImageHolder, 2 ThreeImageHolder and the rest ArticleTextHolder.
                        if (news.isCardLayout()) {
                            if (news.getCardType() == 1) {
                                holder = new LargeCard((FeedItem) data, newsParams.mRoundCornerStyle);
                            } else if (news.getCardType() == 3) {
                                holder = new AdArticleHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                            } else {
                                holder = new ArticleTextHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                            }
                        } else {
                            if (news.getCardType() == 1) {
                                holder = new SmallCard((FeedItem) data, newsParams.mRoundCornerStyle);
                            } else if (news.getCardType() == 3) {
                                holder = new GroupImageHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                            } else if (news.getCardType() == 2) {
                                holder = new ThreeImageHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                            } else {
                                holder = new ArticleTextHolder((FeedItem) data, newsParams.mRoundCornerStyle);
                            }
                        }
                    } else if (news.isRoute()) {
                        holder = new NewsVideoCardView((FeedItem) data);
                    }
                } else if (data instanceof AdCard) {
                    holder = new AssetListFragment((AdCard) data, newsParams.mRoundCornerStyle);
                } else if (data instanceof AdContainer) {
                    holder = new AdContainerHolder((AdContainer) data);
                }

                // holder is typed as ArticleBaseHolder, so this test only filters out null.
                // Unrecognised data therefore returns null without setup.
                if (holder instanceof ArticleBaseHolder) {
                    holder.setChannel(scene);
                    holder.setNewsParams(newsParams);
                    holder.setHostContext(listener);
                    holder.setAdRequest(drawSession);
                }
                return holder;
            }
        });
    }

    /**
     * An id of zero or below, a null item list or an unknown id returns without effect. The method
     * only sets the flag and requests no redraw itself.
     */
    public void setItemPlaying(long itemId, boolean playing) {
        if (itemId <= 0 || getItems() == null) {
            return;
        }
        FeedItem item = findItemById(itemId);
        if (item == null) {
            return;
        }
        item.setPlaying(playing);
    }

    public void setItemExpanded(long itemId, boolean expanded) {
        if (itemId <= 0 || getItems() == null) {
            return;
        }
        FeedItem item = findItemById(itemId);
        if (item == null) {
            return;
        }
        item.setExpanded(expanded);
    }

    /**
     * Scans linearly and returns the first FeedItem with a matching id, skipping other entry
     * types. Returns null when the list is null or nothing matches.
     */
    public final FeedItem findItemById(long itemId) {
        if (getItems() != null) {
            for (Object item : getItems()) {
                if (item instanceof FeedItem) {
                    FeedItem news = (FeedItem) item;
                    if (news.getItemId() == itemId) {
                        return news;
                    }
                }
            }
        }
        return null;
    }
}
