/*
 * Builds a grid card view half as wide as the RecyclerView and, when binding, rounds the corners
 * of its ad container after the parent card's own binding.
 */
package app.feed.grid.card;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import app.content.sdk.core.base.item.ViewHolder;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class GridPanelCard extends CategoryGridCard {

    @Override
    public Object createView() {
        // Passing the RecyclerView as root with attachToRoot false gives the view layout params
        // from that parent without adding it, so the RecyclerView can attach it later.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(AppResources.LayoutResources.gridAdCard, recyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int recyclerWidth = recyclerView.getWidth();
            // When the RecyclerView reports no width, for example before layout, the inflated
            // layout's own size is kept. With a width of 1080 and dp(12.0F) returning 36, the card
            // is 540 wide and (int)(504 × 1.6149733 + 36) = 849 high.
            if (recyclerWidth > 0) {
                layoutParams.width = recyclerWidth / 2;
                layoutParams.height = (int) ((layoutParams.width - ScreenUtils2.dp(12.0F)) * 1.6149733F + ScreenUtils2.dp(12.0F));
            }
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    public void bindView(ViewHolder holder, Object data, int position) {
        super.bindView(holder, data, position);
        FrameLayout adContainer = (FrameLayout) holder.getView(AppResources.ViewIds.adContainer);

        // Outline clipping exists only from API 21, so older devices keep square corners. The
        // provider is replaced on every bind and reads the view's current size each time the
        // outline is computed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), ScreenUtils2.dp(6.0F));
                }
            });
            adContainer.setClipToOutline(true);
        }
    }
}
