/*
 * Shows a full-screen, dimmed dialog holding a dislike popup with a page flipper and an arrow
 * above or below it that points at an anchor view. The constructor inflates the layout, binds the
 * arrows and flipper, puts an ActivityTracker in page 0 and sets window attributes; callers then
 * place the popup with showAt or showAnchored. When a page is removed, the flipper height animates
 * while the popup is re-placed through PopupManager and moved along with it. show registers the
 * dialog with the AppContextHolder companion, and dismiss unregisters it and clears the activity.
 */
package app.news.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeDialogLinear;
import com.bytedance.sdk.dp.host.core.view.dislike.DPNewDPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DPPageFlipper;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.ginkgo.android.R;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class DislikeDialog extends ActivityDialog implements AdSlot2, ListHost.ListHostCallback {
    public AdSlot2.ResumeTask dismissListener;
    public ListHost pageManager;
    public Resources resources;
    public AbstractRecyclerFragment[] items;
    public boolean windowFocused = false;
    /**
     * Index of the page last reported by onItemAdded; animateHeight measures height changes from
     * this page's anchor offset.
     */
    public int selectedPosition = 0;
    /**
     * When true, animateClip runs the clip from 0 to full height; otherwise from full height to 0.
     */
    public boolean clipFromBottom;
    public View anchorView;
    public DislikeItem currentItem;
    public DislikeItemHolder itemHolder;
    public DPDislikeDialogLinear dialogLayout;
    public DPNewDPDislikeRelativeLayout dislikeLayout;
    public DPPageFlipper pageFlipper;
    public ImageView topArrow;
    public ImageView bottomArrow;
    public PopupManager.DislikeListener dislikeState;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Passed to PopupManager each time the popup is re-placed for a new height.
     */
    public boolean fromBottom;

    public DislikeDialog(Activity activity, DislikeItem currentItem, View anchorView) {
        super(activity, R.style.e63);
        // The translucent status bar flag is only set on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.currentItem = currentItem;
        this.anchorView = anchorView;
        // The holder must exist before bindViews, because bindViews builds the first
        // ActivityTracker from it.
        itemHolder = new DislikeItemHolder(currentItem);
        resources = InnerManager.getContext().getResources();

        LayoutInflater inflater = (LayoutInflater) InnerManager.getContext().getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        dialogLayout = (DPDislikeDialogLinear) inflater.inflate(AppResources.LayoutResources.dislikeDialog, null);
        dislikeLayout = dialogLayout.findViewById(AppResources.ViewIds.dislikeLayout);
        bindViews();
        dialogLayout.setListenerView(dislikeLayout);
        dialogLayout.setListener(new DPDislikeDialogLinear.o0O0O00() {
            @Override
            public void a() {
                // Reports from the dialog layout end in dismiss, since cancel only calls dismiss.
                DislikeDialog.this.cancel();
            }
        });
        dislikeState = new PopupManager.DislikeListener();
        setContentView(dialogLayout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        // The window fills the screen and is anchored top right with zero offset, so the popup is
        // placed by its own x and y inside it. windowAnimations 0 gives no window animation, and
        // the background is dimmed to 30 percent.
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.alpha = 1.0F;
        layoutParams.windowAnimations = 0;
        layoutParams.dimAmount = .3F;
        window.setAttributes(layoutParams);
        // Touches reported by the popup layout run onDislikeCancelled, which does nothing here.
        dislikeLayout.setCallback(new TouchInterceptLayout.TouchCallback() {
            @Override
            public void call() {
                onDislikeCancelled();
            }
        });
    }

    public static DPNewDPDislikeRelativeLayout getDislikeLayout(DislikeDialog dialog) {
        return dialog.dislikeLayout;
    }

    public static DPPageFlipper getPageFlipper(DislikeDialog dialog) {
        return dialog.pageFlipper;
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        Activity activity = this.activity;
        // The check is false only when activity is null, and then the window is dismissed without
        // lifecycle checks.
        if (activity instanceof Activity) {
            if (!activity.isFinishing()) {
                // isDestroyed exists from API 17, so older versions check only isFinishing; a
                // finishing or destroyed activity skips the window dismissal.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!activity.isDestroyed()) {
                        dismissWindow();
                    }
                } else {
                    dismissWindow();
                }
            }
        } else {
            dismissWindow();
        }
        // Unregistering and clearing the activity happen on every call, even when the window was
        // not dismissed; a second call finds activity null and goes straight to dismissWindow.
        AppContextHolder.getCompanion().remove(this);
        this.activity = null;
    }

    @Override
    public void setResumeTask(AdSlot2.ResumeTask listener) {
        dismissListener = listener;
    }

    public boolean isLayoutMeasured() {
        // Both sizes are zero before the first measure pass, so animateClip refuses to run until
        // then.
        return dislikeLayout.getMeasuredWidth() > 0 && dislikeLayout.getMeasuredHeight() > 0;
    }

    public PopupManager.DislikeListener getDislikeState() {
        return dislikeState;
    }

    public void setTopArrowVisible(boolean z) {
        // Exactly one arrow is visible: the top one when z is true, the bottom one otherwise.
        ScreenUtils2.setViewVisibility(topArrow, z ? View.VISIBLE : View.GONE);
        ScreenUtils2.setViewVisibility(bottomArrow, z ? View.GONE : View.VISIBLE);
        dislikeLayout.requestLayout();
    }

    public void onDislikeCancelled() {
    }

    public final AbstractRecyclerFragment getItemAt(int i) {
        // Returns null for a missing array or an out-of-range index, and also for slots 1 and 2,
        // since only slot 0 is filled.
        if (items == null || items.length <= 0) {
            return null;
        }
        if (i >= items.length || i < 0) {
            return null;
        }
        return items[i];
    }

    public void hideArrows() {
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
    }

    public void showAt(int i, int i2, int i3) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) dislikeLayout.getLayoutParams();
        // x and y are turned into popup coordinates by adding the left and top margins of both the
        // outer layout and the popup. For example, x 100 with margins 8 and 12 gives 120.
        dislikeLayout.setX(i + layoutParams.leftMargin + layoutParams2.leftMargin);
        dislikeLayout.setY(i2 + layoutParams.topMargin + layoutParams2.topMargin);
        show();
    }

    public void setWindowFocused(boolean z) {
        if (windowFocused == z) {
            return;
        }
        windowFocused = z;
    }

    public void alignTopArrow(int i) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topArrow.getLayoutParams();
        if (topArrow.getWidth() == 0) {
            topArrow.measure(0, 0);
            // Right margin that centres the arrow on i, where i is a distance from the same right
            // edge the popup's own right margin is measured from. i 100, arrow width 20 and popup
            // right margin 16 give 100 - 10 - 16 = 74. An arrow with no width yet is measured
            // unconstrained first.
            layoutParams.rightMargin = (i - (topArrow.getMeasuredWidth() / 2)) - getRightMargin();
        } else {
            layoutParams.rightMargin = (i - (topArrow.getWidth() / 2)) - getRightMargin();
        }
        int dimensionPixelSize = InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.arrowMinMargin);
        if (layoutParams.rightMargin < dimensionPixelSize) {
            // A margin below the minimum becomes half the minimum, not the minimum itself: with a
            // minimum of 24, a result of 10 becomes 12.
            layoutParams.rightMargin = dimensionPixelSize / 2;
        }
        topArrow.setLayoutParams(layoutParams);
    }

    public void showAnchored(int i, int i2) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) dislikeLayout.getLayoutParams();
        dislikeLayout.setX(i + layoutParams.leftMargin + layoutParams2.leftMargin);
        dislikeLayout.setY(i2 + layoutParams.topMargin + layoutParams2.topMargin);
        show();
        // Unlike showAt, this also starts the clip animation, which does nothing if the popup has
        // not been measured yet.
        animateClip(true, null);
    }

    // Re-places the popup for the new page height, then animates the flipper height
    // and moves the popup along with it.
    public final void animateHeight(int n) {
        int height;
        // The direction flag is read before positionDialogWithOffset, which may change
        // dislikeState.
        boolean above = this.dislikeState.usePosition;
        float startX = dislikeLayout.getX();
        float startY = dislikeLayout.getY();
        int offset1 = pageManager.getAnchorOffset(selectedPosition);
        int offset2 = pageManager.getAnchorOffset(n);
        PopupManager.DislikeListener state = this.dislikeState;
        boolean wasAbove = state.usePosition;
        int oldOffset = state.yPosition;
        // Height change from the current page to the new one; the popup is re-placed as if it were
        // already at its final height.
        int newHeight = offset2 - offset1;
        height = getDislikeHeight() + newHeight;
        PopupManager.getInstance().positionDialogWithOffset(InnerManager.getContext(), this, anchorView, fromBottom, height);
        int dY = 0;
        // If re-placing moves the popup from above to below the anchor, the arrows are hidden and
        // dY holds how far yPosition moved, applied gradually below.
        if (wasAbove && !this.dislikeState.usePosition) {
            hideArrows();
            dY = this.dislikeState.yPosition - oldOffset;
        }
        ValueAnimator iOUtilsAnimator = ValueAnimator.ofInt(
                new int[]{offset1,
                        offset2}).setDuration(300L);
        iOUtilsAnimator.setInterpolator(PathInterpolatorCompat.create(0.14F, 1.0F, 0.34F, 1.0F));
        int dV = dY;

        iOUtilsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimation) {
                int progress = (Integer) valueAnimation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = DislikeDialog.getPageFlipper(DislikeDialog.this).getLayoutParams();
                layoutParams.height = progress;
                DislikeDialog.getPageFlipper(DislikeDialog.this).setLayoutParams(
                        layoutParams);
                // Equal offsets leave the height unchanged and would make the divisor below zero,
                // so only the flipper height is set.
                if (offset2 == offset1) {
                    return;
                }
                // Fraction of the animation done: offsets 200 to 300 at progress 250 give 0.5, so
                // a dY of 40 moves the popup by 20.
                float a = (float)(
                        Math.abs(progress - offset1) * 1.0D / Math.abs(offset2 - offset1)
                );
                if (above) {
                    if (dV != 0) {
                        setLayoutPosition(startX, startY + dV * a);
                    } else {
                        // A popup above the anchor that did not switch sides moves up by as much
                        // as the flipper grows, which keeps its bottom edge fixed.
                        setLayoutPosition(startX, startY - (progress - offset1));
                    }
                } else if (dV != 0) {
                    // A popup below the anchor moves only when re-placing shifted it.
                    setLayoutPosition(startX, startY + dV * a);
                }
            }
        });
        iOUtilsAnimator.start();
    }

    public final void dismissWindow() {
        try {
            // Exceptions from the platform dismiss are caught and ignored, so dismiss still goes
            // on to unregister the dialog.
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public void closeDialog(boolean z) {
        dismiss();
    }

    public void setLayoutPosition(float x, float y) {
        dislikeLayout.setX(x);
        dislikeLayout.setY(y);
    }

    public void setClipFromBottom(boolean clip) {
        clipFromBottom = clip;
    }

    public int getTopArrowHeight() {
        return topArrow.getHeight();
    }

    public int getRightMargin() {
        return ((ViewGroup.MarginLayoutParams) dislikeLayout.getLayoutParams()).rightMargin;
    }

    public final void initPageFlipper() {
        pageManager = pageFlipper;
        // Three slots are made but only slot 0 gets a page; the others stay null.
        items = new AbstractRecyclerFragment[3];
        items[0] = new ActivityTracker(pageManager, this, itemHolder);
        pageManager.attach(1, this, true);
    }

    @Override
    public View getChildAt(int i) {
        AbstractRecyclerFragment item = getItemAt(i);
        // Each call inflates a fresh view through createView.
        return item != null ? item.createView() : null;
    }

    public void alignBottomArrow(int i) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomArrow.getLayoutParams();
        if (bottomArrow.getWidth() == 0) {
            bottomArrow.measure(0, 0);
            layoutParams.rightMargin = (i - (bottomArrow.getMeasuredWidth() / 2)) - getRightMargin();
        } else {
            layoutParams.rightMargin = (i - (bottomArrow.getWidth() / 2)) - getRightMargin();
        }
        int dimensionPixelSize = InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.arrowMinMargin);
        if (layoutParams.rightMargin < dimensionPixelSize) {
            layoutParams.rightMargin = dimensionPixelSize / 2;
        }
        bottomArrow.setLayoutParams(layoutParams);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        if (dismissListener != null) {
            dismissListener.resume(this);
        }
        setWindowFocused(windowFocused);
    }

    public int getDislikeHeight() {
        return dislikeLayout.getMeasuredHeight();
    }

    @Override
    public void onItemAdded(int i) {
        selectedPosition = i;
    }

    public DislikeItem getItem() {
        return currentItem;
    }

    public int getBottomArrowHeight() {
        return bottomArrow.getHeight();
    }

    public void layoutPageFlipper() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageFlipper.getLayoutParams();
        int dimensionPixelSize = resources.getDimensionPixelSize(AppResources.DimenResources.pageFlipperWidth);
        // The flipper gets a fixed width aligned right when it fits with a margin on each side;
        // otherwise it spans the parent. A width of 300 and a margin of 16 need more than 332
        // pixels, so a 320-pixel screen gets full width.
        if (ScreenUtils2.getScreenWidth(InnerManager.getContext()) >
                (resources.getDimensionPixelSize(AppResources.DimenResources.pageFlipperMargin) * 2) + dimensionPixelSize) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.width = dimensionPixelSize;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        pageFlipper.setLayoutParams(layoutParams);
    }

    public final void bindViews() {
        if (dislikeLayout == null) {
            return;
        }
        topArrow = (ImageView) dislikeLayout.findViewById(AppResources.ViewIds.topArrow);
        pageFlipper = (DPPageFlipper) dislikeLayout.findViewById(AppResources.ViewIds.pageFlipper);
        bottomArrow = (ImageView) dislikeLayout.findViewById(AppResources.ViewIds.bottomArrow);
        dislikeLayout.o0O0O00(pageFlipper);
        initPageFlipper();
    }

    @Override
    public void onItemRemoved(int position) {
        AbstractRecyclerFragment item = getItemAt(position);
        if(item != null) {
            item.release();
            // The page is released and the clip animation switched off before the flipper height
            // animates toward the removed position's anchor offset.
            dislikeLayout.setClipAnimationEnable(false);
            animateHeight(position);
        }
    }

    public final boolean animateClip(boolean needAnimation, Animation.AnimationListener animationListener) {
        if (!isLayoutMeasured()) {
            // Returns false without animating before the first measure pass; otherwise true, even
            // when needAnimation is false and only clip animation is enabled.
            return false;
        }
        dislikeLayout.setClipAnimationEnable(true);
        int height = dislikeLayout.getMeasuredHeight();
        if (needAnimation) {
            if (clipFromBottom) {
                // The clip grows from 0 to the measured height over 300 ms with the same easing
                // curve as the height animation.
                ValueAnimator countStart = ValueAnimator.ofInt(new int[]{0, height}).setDuration(300);
                dislikeLayout.setFromBottomToTop(false);
                countStart.setInterpolator(PathInterpolatorCompat.create(0.14f, 1.0f, 0.34f, 1.0f));
                countStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        dislikeLayout.setDrawingClip(progress);
                        dislikeLayout.invalidate();
                        // Each frame invalidates and requests layout so the new clip value is
                        // drawn.
                        dislikeLayout.requestLayout();
                    }
                });
                countStart.start();
            } else {
                // The clip runs from full height down to 0 with bottom-to-top drawing set.
                ValueAnimator countStart = ValueAnimator.ofInt(new int[]{height, 0}).setDuration(300);
                dislikeLayout.setFromBottomToTop(true);
                countStart.setInterpolator(PathInterpolatorCompat.create(0.14f, 1.0f, 0.34f, 1.0f));
                countStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int progress = (int) animation.getAnimatedValue();
                        dislikeLayout.setDrawingClip(progress);
                        dislikeLayout.invalidate();
                        dislikeLayout.requestLayout();
                    }
                });
                countStart.start();
            }
        }
        return true;
    }

    @Override
    public void onScrolled(int before, int current, int size) {
    }

    @Override
    public void show() {
        super.show();
        // Registration follows super.show and is undone in dismiss.
        AppContextHolder.getCompanion().add(this);
    }

    public static abstract class DislikeItem {
        public abstract void onSelected();

        public abstract DislikeItemParams getParams();

        public static class DislikeItemParams {
            public int reasonType;
            public int reasonId;
            public int marginStart;
            public int marginEnd;
        }
    }

    public static class DislikeItemHolder {
        public DislikeItem item;

        public DislikeItemHolder(DislikeItem dislikeItem) {
            item = dislikeItem;
        }
    }
}
