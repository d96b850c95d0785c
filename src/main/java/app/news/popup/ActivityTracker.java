/*
 * Builds the view for one row of the dislike popup and turns a tap on its close view into a
 * dislike. createView inflates a layout chosen by the article font style, then bindViews wires the
 * click and hides the last row's divider. A click goes through invokeDismiss to notifyDislike,
 * which reports the item held in the shared DislikeItemHolder and closes the owning dialog.
 */
package app.news.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.res.ids.AppResources;

public class ActivityTracker implements AbstractRecyclerFragment {
    public Context context;
    public ViewGroup rootView;
    public View closeView;
    public DislikeDialog dialog;
    public DislikeDialog.DislikeItemHolder itemHolder;

    public static void invokeDismiss(ActivityTracker holder) {
        holder.notifyDislike();
    }

    public ActivityTracker(ListHost pageManager, DislikeDialog dialog, DislikeDialog.DislikeItemHolder holder) {
        context = InnerManager.getContext();
        this.dialog = dialog;
        itemHolder = holder;
        onInit();
    }

    @Override
    public View createView() {
        // The large layout is used only when the detail list font style is FONT_XL; every other
        // style gets the normal one.
        int layoutId = DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL ?
                AppResources.LayoutResources.dislikeItemLarge :
                AppResources.LayoutResources.dislikeItem;
        LayoutInflater inflater = LayoutInflater.from(context);
        // rootView must be set before bindViews, which reads it; each call inflates a new tree and
        // replaces it.
        rootView = (ViewGroup) inflater.inflate(layoutId, null);
        bindViews();
        return rootView;
    }

    // Hides the divider of the last visible row only.
    public final void hideDividers() {
        int idx = rootView.getChildCount() - 1;
        while (idx >= 0) {
            View childView = rootView.getChildAt(idx);
            if (childView instanceof ViewGroup && childView.getVisibility() == View.VISIBLE) {
                View divider = childView.findViewWithTag("divider");
                if (divider != null) {
                    // INVISIBLE rather than GONE keeps the divider's space, so the row height does
                    // not change.
                    divider.setVisibility(View.INVISIBLE);
                }
                // Stops at the first visible ViewGroup from the end even when it has no tagged
                // divider.
                return;
            }
            idx--;
        }
    }

    public final void onInit() {
    }

    @Override
    public void release() {
    }

    public void bindViews() {
        closeView = rootView.findViewById(AppResources.ViewIds.closeView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeDismiss(ActivityTracker.this);
            }
        });
        TextView titleView = closeView.findViewById(AppResources.ViewIds.titleText);
        TextView subtitleView = closeView.findViewById(AppResources.ViewIds.subtitleText);
        hideDividers();
    }

    public final void notifyDislike() {
        // With no holder or item nothing is reported and the dialog stays open.
        if (itemHolder == null || itemHolder.item == null) {
            return;
        }
        itemHolder.item.onSelected();
        dialog.closeDialog(true);
        dialog.onDislikeCancelled();
    }
}
