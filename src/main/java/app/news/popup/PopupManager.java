/*
 * Singleton that shows one DislikeDialog at a time and places it next to an anchor view.
 * showDislike opens the dialog through showDialog, and the dialog's resume task later calls
 * positionDialog, which calls positionDialogInWindow. Positioning measures the free space above
 * and below the anchor. It uses explicit bounds from the item params when present, and otherwise a
 * top and bottom limit. It puts the dialog on the roomier side and hides the arrow when the dialog
 * does not fit. The result is stored in the dialog's DislikeListener, which later calls read.
 * positionDialogOnScreen measures in screen coordinates and only updates clipping and listener
 * state.
 */
package app.news.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.lang.ref.WeakReference;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class PopupManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static PopupManager mInstance;

    /**
     * Held weakly so the manager does not keep a finished dialog, and its activity, reachable.
     * showDialog reads it to dismiss the previous dialog.
     */
    public WeakReference<DislikeDialog> mWeakDialog;

    public static PopupManager getInstance() {
        if (mInstance == null) {
            mInstance = new PopupManager();
        }

        return mInstance;
    }

    public void positionDialogInWindow(Context context, DislikeDialog dialog, View anchor) {
        // A missing context, dialog, anchor, item, params or listener makes the call return
        // without changing anything.
        if (dialog == null || anchor == null || context == null) return;

        final DislikeDialog.DislikeItem item = dialog.getItem();
        if (item == null) return;

        final DislikeDialog.DislikeItem.DislikeItemParams params = item.getParams();
        if (params == null) return;

        final DislikeListener listener = dialog.getDislikeState();
        if (listener == null) return;
        // Clears the dialog's resume task before any layout work runs.
        dialog.setResumeTask(null);

        final int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        final int screenWidth = ScreenUtils2.getScreenWidth(context);
        final int screenHeight = ScreenUtils2.getScreenHeight(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        // On Lollipop and later the status bar height counts as 0 in every calculation below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = 0;
        }

        final int anchorWidth = anchor.getWidth() + anchor.getPaddingLeft() - anchor.getPaddingRight();
        // x is the distance from the right screen edge to the anchor's centre, plus an arrow
        // offset. For example, screen width 1080, anchor left 900 and width 100 give 1080 − 50 −
        // 900 = 130 before the offset.
        final int x = screenWidth - anchorWidth / 2 - xy[0] + (int) context.getResources().getDimension(AppResources.DimenResources.dislike_arrow_offset);
        final int y0 = xy[1];
        final int anchorHeight = anchor.getHeight();

        final int spaceDown;
        final int spaceUp;
        final int safeLine;

        // Here reasonId is a top coordinate and reasonType a height, so their sum is the bottom
        // bound. For example, 200 and 1000 with the anchor at y 600 and height 100 give spaceDown
        // 1200 − 700 = 500 and spaceUp 400.
        if (params.reasonId > 0 && params.reasonType > 0) {
            // explicit bounds take precedence over the screen edges
            final int y = params.reasonType + params.reasonId;
            spaceDown = y - y0 - anchorHeight;
            spaceUp = y0 - params.reasonId;
        } else {

            final int edge2;

            // marginEnd is the top limit (at least the status bar height) and marginStart the
            // bottom limit (at most the screen height). If the limits cross, the status bar and
            // the full screen height are used instead.
            edge2 = Math.max(params.marginEnd, statusBarHeight);
            safeLine = Math.min(screenHeight, params.marginStart);

            final int topEdge;
            final int bottomEdge;
            if (edge2 < safeLine) {
                topEdge = edge2;
                bottomEdge = safeLine;
            } else {
                topEdge = statusBarHeight;
                bottomEdge = screenHeight;
            }

            spaceDown = bottomEdge - y0 - anchorHeight;
            spaceUp = y0 - topEdge;
        }

        // Extra room the dialog needs beyond its own height to keep its arrow on the chosen side.
        final int margin = context.getResources().getDimensionPixelSize(AppResources.DimenResources.dislike_margin);
        final int yPosition;

        //Layout
        if (spaceDown > spaceUp) {
            dialog.setTopArrowVisible(true);
            dialog.alignTopArrow(x);
            // Shortfall offsets also add an arrow height: the top arrow's, or the bottom arrow's
            // when the top one measures 0.
            final int adjust;
            if (dialog.getTopArrowHeight() > 0) {
                adjust = dialog.getTopArrowHeight();
            } else {
                adjust = dialog.getBottomArrowHeight();
            }
            final boolean hasArrow;
            // If the dialog fits, its top sits at the anchor's bottom. If not, the arrows are
            // hidden and the dialog moves up. For example, height 600, margin 20, spaceDown 500
            // and adjust 30 move it up 600 + 20 − 500 + 30 = 150.
            if (spaceDown > margin + dialog.getDislikeHeight()) {
                hasArrow = true;
                yPosition = y0 + anchorHeight - statusBarHeight;
            } else {
                dialog.hideArrows();
                hasArrow = false;
                yPosition = y0 + anchorHeight - statusBarHeight - (dialog.getDislikeHeight() + margin - spaceDown + adjust);
            }

            listener.showArrow = hasArrow;
            // Placement below clears usePosition, so once the first show is done, later calls skip
            // showAt.
            listener.usePosition = false;
            dialog.setClipFromBottom(true);
        } else {
            dialog.alignBottomArrow(x);
            dialog.setTopArrowVisible(false);
            dialog.setClipFromBottom(false);
            final int dialogHeight = dialog.getDislikeHeight();
            final int adjust;

            if (dialog.getTopArrowHeight() > 0) {
                adjust = dialog.getTopArrowHeight();
            } else {
                adjust = dialog.getBottomArrowHeight();
            }

            final boolean hasArrow;
            // If the dialog fits above, its bottom meets the anchor's top. If not, it moves down
            // by the same kind of shortfall. For example, spaceUp 300, height 400, margin 20 and
            // adjust 30 move it down 150.
            if (spaceUp > margin + dialogHeight) {
                hasArrow = true;
                yPosition = y0 - statusBarHeight - dialogHeight;
            } else {
                dialog.hideArrows();
                hasArrow = false;
                yPosition = y0 - statusBarHeight - dialogHeight + (dialogHeight + margin - spaceUp + adjust);
            }

            listener.showArrow = hasArrow;
            listener.usePosition = true;
        }
        // The page flipper is laid out after the arrows and clip side are set and before the
        // dialog is shown or moved.
        dialog.layoutPageFlipper();

        // needFlushPending starts true, so the first call shows the dialog anchored. Later calls
        // move it only when it sits above, passing both the new and the previous y.
        if (listener.needFlushPending) {
            dialog.showAnchored(0, yPosition);
        } else {
            if (listener.usePosition) {
                dialog.showAt(0, yPosition, listener.yPosition);
            }
        }

        listener.yPosition = yPosition;
        // Stored y and the cleared flag make the next call take the showAt path rather than
        // showAnchored.
        listener.needFlushPending = false;
    }

    /**
     * Screen-coordinate variant that treats deviation as the dialog height. It neither shows the
     * dialog nor toggles its arrows. It only sets the clip side and the listener's usePosition,
     * showArrow and yPosition.
     */
    public void positionDialogOnScreen(Context context, AdSlot2 slot, View anchor, boolean isVertical, int deviation) {
        if (slot == null || anchor == null || context == null || !(slot instanceof DislikeDialog)) return;

        final DislikeDialog dialog = (DislikeDialog) slot;

        final DislikeDialog.DislikeItem item = dialog.getItem();
        if (item == null) return;

        final DislikeDialog.DislikeItem.DislikeItemParams params = item.getParams();
        if (params == null) return;

        final DislikeListener listener = dialog.getDislikeState();
        if (listener == null) return;
        slot.setResumeTask(null);

        final int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        final int screenWidth = ScreenUtils2.getScreenWidth(context);
        final int screenHeight = ScreenUtils2.getScreenHeight(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = 0;
        }

        final int anchorWidth = anchor.getWidth() + anchor.getPaddingLeft() - anchor.getPaddingRight();
        final int widthHalfAppliedPadding = anchorWidth / 2;
        final int x = xy[0];
        final float xX = context.getResources().getDimension(AppResources.DimenResources.dislike_arrow_offset);

        final int y0 = xy[1];
        final int anchorHeight = anchor.getHeight();

        final int spaceDown;
        final int spaceUp;
        final int safeLine;

        if (params.reasonId > 0 && params.reasonType > 0) {
            final int y = params.reasonType + params.reasonId;
            spaceDown = y - y0 - anchorHeight;
            spaceUp = y0 - params.reasonId;
        } else {
            final int edge1;
            final int edge2;

            edge2 = Math.max(params.marginEnd, statusBarHeight);
            edge1 = Math.min(screenHeight, params.marginStart);
            final int topEdge;
            if (edge2 < edge1) {
                safeLine = edge1;
                topEdge = edge2;
            } else {
                safeLine = screenHeight;
                topEdge = statusBarHeight;
            }

            spaceDown = safeLine - y0 - anchorHeight;
            spaceUp = y0 - topEdge;
        }

        final int margin = context.getResources().getDimensionPixelSize(AppResources.DimenResources.dislike_margin);

        // If the listener has already shown and settled below (both flags false), the dialog stays
        // below whatever the space.
        if (spaceDown > spaceUp || !(listener.needFlushPending || listener.usePosition)) {
            final int yPosition;
            final int adjust;
            if (dialog.getTopArrowHeight() > 0) {
                adjust = dialog.getTopArrowHeight();
            } else {
                adjust = dialog.getBottomArrowHeight();
            }
            listener.usePosition = false;
            //use bottom
            dialog.setClipFromBottom(true);
            final int raw = y0 + anchorHeight;
            // When the dialog fits below, showArrow keeps its earlier value; this method only ever
            // sets it to false.
            if (spaceDown > margin + deviation) {
                yPosition = raw;
            } else {
                yPosition = raw - (margin + deviation - spaceDown + adjust);
                listener.showArrow = false;
            }
            listener.yPosition = yPosition;
        } else {
            final int yPosition;
            dialog.setClipFromBottom(false);
            final int adjust;
            if (dialog.getTopArrowHeight() > 0) {
                adjust = dialog.getTopArrowHeight();
            } else {
                adjust = dialog.getBottomArrowHeight();
            }
            listener.usePosition = true;
            // raw is the top of a deviation-tall dialog whose bottom meets the anchor's top.
            final int raw = y0 - deviation;
            if (spaceUp > margin + deviation) {
                yPosition = raw;
            } else {
                yPosition = raw + (margin + deviation - spaceUp + adjust);
                listener.showArrow = false;
            }
            listener.yPosition = yPosition;
        }
    }

    public void positionDialog(Context context, AdSlot2 slot, View anchor) {
        // Slots that are not a DislikeDialog are ignored; this is what the resume task in
        // showDislike calls.
        if (!(slot instanceof DislikeDialog)) return;

        final DislikeDialog dialog = (DislikeDialog) slot;
        positionDialogInWindow(context, dialog, anchor);
    }

    public void positionDialogWithOffset(Context context, AdSlot2 slot, View anchor, boolean debugging, int deviation) {
        if (!(slot instanceof DislikeDialog)) return;

        if (debugging) {
            positionDialogOnScreen(context, slot, anchor, debugging, deviation);
        } else {
            positionDialogOnScreen(context, slot, anchor, debugging, deviation);
        }
    }

    /**
     * Placement state for each dialog, shared by both positioning methods. usePosition means the
     * dialog sits above the anchor. needFlushPending stays true until the first in-window
     * placement. yPosition is the last computed y.
     */
    public static class DislikeListener {
        public boolean usePosition;
        public boolean showArrow;
        public boolean needFlushPending = true;
        public int yPosition;
    }

    /**
     * Builds limits inset from both screen edges. For example, status bar 60, inset 40 and screen
     * height 2000 give a top of 100 and a bottom of 1960. reasonId and reasonType are not set
     * here.
     */
    public final DislikeDialog.DislikeItem.DislikeItemParams createParams() {
        DislikeDialog.DislikeItem.DislikeItemParams params =
                new DislikeDialog.DislikeItem.DislikeItemParams();
        int size = InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.dislike_edge_inset);
        int screenHeight = ScreenUtils2.getScreenHeight(InnerManager.getContext());
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(InnerManager.getContext());
        params.marginEnd = statusBarHeight + size;
        params.marginStart = screenHeight - size;
        return params;
    }

    public void showDialog(Activity activity, View anchor, AdSlot2.ResumeTask task,
                           DislikeDialog.DislikeItem item) {
        // Dismisses the previous dialog if it is still reachable and showing, so at most one
        // dialog from this manager is visible.
        if (mWeakDialog != null) {
            final DislikeDialog dialog = mWeakDialog.get();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

        DislikeDialog dialog = new DislikeDialog(activity, item, anchor);
        mWeakDialog = new WeakReference<>(dialog);
        dialog.setResumeTask(task);
        dialog.show();
    }


    public void showDislike(Activity activity, View anchor, TouchInterceptLayout.TouchCallback callback) {
        // The resume task repositions whatever slot it receives against the same anchor. The item
        // runs the callback on selection, and it builds fresh params on every getParams call.
        PopupManager.getInstance().showDialog(activity, anchor, new AdSlot2.ResumeTask() {
            @Override
            public void resume(Object data) {
                PopupManager.getInstance().positionDialog(anchor.getContext(), (AdSlot2) data, anchor);
            }
        }, new DislikeDialog.DislikeItem() {
            @Override
            public void onSelected() {
                if (callback != null) {
                    callback.call();
                }
            }

            @Override
            public DislikeDialog.DislikeItem.DislikeItemParams getParams() {
                return createParams();
            }
        });
    }
}
