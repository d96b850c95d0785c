/*
 * Provides the card view for LoadMoreCard items in a video card list, sized by one shared aspect
 * ratio. The setters must supply the params, the list and the layout type before getLayoutId
 * inflates and resizes the card.
 */
package app.dp.videocard.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.LoadMoreCard;
import app.dp.sdk.core.res.R;
import app.tnc.util.ScreenUtils2;

public class VideoCardHolder extends BaseCardBinder {

    public RecyclerView recyclerView;
    public int layoutType;
    public DPWidgetVideoCardParams cardParams;

    /**
     * 计算卡片宽度
     *
     * @return int
     */
    public static int calcWidth(int layoutType, int height) {
        // calcWidth and calcHeight call each other, but only layout 3 with a positive height
        // reaches calcHeight from here, and in that case calcHeight returns without recursing.
        // Example on a 1080 px display: layout 2 gives a width of 1080 / 2.586207 = 417 and a
        // height of 417 × 1.3562753 = 565. Other layouts give 711 wide and 964 high.
        float coeff = layoutType == 2 ? 2.586207F : 1.5182186F;
        float width;
        if (layoutType == 3 && height > 0) {
            width = calcHeight(layoutType, height) / 1.3562753F;
        } else {
            width = ScreenUtils2.getDisplayWidth(InnerManager.getContext()) / coeff;
        }
        return (int) width;
    }

    /**
     * 计算卡片高度
     *
     * @return int
     */
    public static int calcHeight(int layoutType, int height) {
        // Layout 3 with a set height treats that height as dp and derives the width from it;
        // otherwise the height follows the width.
        if (layoutType == 3 && height > 0) {
            return ScreenUtils2.dp2px(height);
        }
        return (int) (calcWidth(layoutType, height) * 1.3562753F);
    }

    @Override
    public Object getLayoutId() {
        LayoutInflater inflater = LayoutInflater.from(InnerManager.getContext());
        // Inflating against the list without attaching gives the root layout params that can be
        // resized; the inflated View is returned, not an id.
        View root = inflater.inflate(R.layout.card_item_video, recyclerView, false);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = calcWidth(layoutType, cardParams.mCardHeight);
            layoutParams.height = calcHeight(layoutType, cardParams.mCardHeight);
            root.setLayoutParams(layoutParams);
        }
        return root;
    }

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
    }

    @Override
    public boolean isForViewType(Object feedItem, int position) {
        return feedItem instanceof LoadMoreCard;
    }

    public void setCardParams(DPWidgetVideoCardParams mCardParams) {
        this.cardParams = mCardParams;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setLayoutType(int typeStaggeredGrid) {
        this.layoutType = typeStaggeredGrid;
    }
}
