/*
 * Builds the adapter for a category grid with two card binders chosen by the grid's card style.
 * Style 2 uses an image card plus a panel card, and every other style uses a like card plus an ad
 * card. The constructor stores the params, creates the binders through getItemTypes and then
 * passes the click listener, the RecyclerView and the ad session to whichever pair exists.
 * bindParams later re-sends new grid params and a new ad session to the same pair.
 */
package app.feed.grid.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;

import java.util.ArrayList;
import java.util.List;

import ad.list.adapter.BaseItemAdapter;
import app.ad.feed.model.AdDrawSession;
import app.feed.item.FeedItem;
import app.content.sdk.core.base.item.BaseCardBinder;

public class CategoryGridAdapter extends BaseItemAdapter {

    /**
     * Read while the binders are created and again in bindParams, so the card style chosen at
     * construction stays in force for the adapter's lifetime.
     */
    public final DPWidgetGridParams gridParams;
    public ImageGridCardDelegate mStyleTwoCard;
    public GridPanelCard mStyleTwoExtra;

    public LikeGridCardDelegate mStyleOneCard;
    public CategoryGridCard mStyleOneExtra;

    public CategoryGridAdapter(Context context, OnCardClickListener listener, DPWidgetGridParams gridParams,
            RecyclerView recyclerView, AdDrawSession dpAdListener, String category) {
        super();
        this.context = context;
        // Must be assigned before getItemTypes runs on the next line, because that method branches
        // on gridParams.mCardStyle.
        this.gridParams = gridParams;
        setItemTypes(getItemTypes());
        // getItemTypes has just created the pair for this style, so only these two fields are
        // non-null here and the other pair stays null.
        if (gridParams.mCardStyle == 2) {
            if (mStyleTwoCard != null) {
                mStyleTwoCard.setListener(listener);
                mStyleTwoCard.setRecyclerView(recyclerView);
                mStyleTwoCard.onGridParams(gridParams, category);
            }
            if (mStyleTwoExtra != null) {
                mStyleTwoExtra.setActionListener(dpAdListener);
                mStyleTwoExtra.setRecyclerView(recyclerView);
                mStyleTwoExtra.setClickListener(listener);
            }
        } else {
            if (mStyleOneCard != null) {
                mStyleOneCard.setListener(listener);
                mStyleOneCard.setRecyclerView(recyclerView);
                mStyleOneCard.onGridParams(gridParams, category);
            }
            if (mStyleOneExtra != null) {
                mStyleOneExtra.setActionListener(dpAdListener);
                mStyleOneExtra.setRecyclerView(recyclerView);
                mStyleOneExtra.setClickListener(listener);
            }
        }

    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        return size;
    }

    /**
     * Empty category: nothing is updated. Null ad session: the extra card keeps the session it
     * already has. The branch follows the style stored at construction, not the style in the
     * gridParams argument; that argument is only forwarded to the card delegate.
     */
    public void bindParams(DPWidgetGridParams gridParams, String category, AdDrawSession dpAdListener) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        if (this.gridParams.mCardStyle == 2) {
            if (mStyleTwoCard != null) {
                mStyleTwoCard.onGridParams(gridParams, category);
            }
            if (mStyleTwoExtra != null && dpAdListener != null) {
                mStyleTwoExtra.setActionListener(dpAdListener);
            }
        } else {
            if (mStyleOneCard != null) {
                mStyleOneCard.onGridParams(gridParams, category);
            }
            if (mStyleOneExtra != null && dpAdListener != null) {
                mStyleOneExtra.setActionListener(dpAdListener);
            }
        }

    }

    /**
     * Creates new binder instances on every call and overwrites the mStyle fields, so calling it
     * again would detach the fields from binders already registered. The two binders are added in
     * a fixed order: main card first, extra card second.
     */
    @Override
    public List<BaseCardBinder> getItemTypes() {
        List<BaseCardBinder> binderList = new ArrayList<>();
        if (gridParams.mCardStyle == 2) {
            mStyleTwoCard = new ImageGridCardDelegate();
            mStyleTwoExtra = new GridPanelCard();
            binderList.add(this.mStyleTwoCard);
            binderList.add(this.mStyleTwoExtra);
        } else {
            mStyleOneCard = new LikeGridCardDelegate();
            mStyleOneExtra = new CategoryGridCard();
            binderList.add(this.mStyleOneCard);
            binderList.add(this.mStyleOneExtra);
        }
        return binderList;
    }

    public interface OnCardClickListener {
        void onCardClick(View view, int position, FeedItem feedItem);
    }
}
