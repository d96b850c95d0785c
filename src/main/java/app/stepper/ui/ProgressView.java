/*
 * ProgressView is a dimmed overlay that cuts a clear circle over a target area and lays out an
 * optional hint image and a guide view around it. setOptions copies the configuration and turns
 * the target's screen location into overlay coordinates. show() then adds a placeholder at the
 * target (id guide_target), the hint image anchored to it, and the guide view anchored to the hint
 * or the target. onDraw paints the dim layer with the hole on every pass. The shown flag keeps
 * show() and removeHighlight() from running twice in a row, and setOptions must come before
 * show(), which does nothing while options is null.
 */
package app.stepper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.feature.common.res.R;
import app.sdk.feature.common.utils.UiUtils;

/**
 * 引导遮罩
 */
public class ProgressView extends ConstraintLayout {
    /**
     * x and y of the target inside this overlay; y has the status bar height taken off, and both
     * stay 0 if the bounds or location are missing.
     */
    public int[] coordinate = new int[2]; // 要显示的view在屏幕中的位置坐标
    public Paint paint;
    /**
     * Screen size is the fallback bitmap size in drawHighlight and the edge limit in
     * addTargetView's fit checks.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public SpotlightOptions.TargetBounds targetBounds; //指定View的宽高和位置
    @DrawableRes
    public int imageRes; //引导图
    public SpotlightOptions options; //配置信息
    public int margin; //指引图与目标的间距
    /**
     * True from show() until removeHighlight(), so children are never added twice.
     */
    public boolean shown = false;
    public Context context;
    public ImageView hintImageView = null; //引导图,若不显示则为null

    /**
     * initView runs here so context, paint and screen size are ready before setOptions reads the
     * status bar height.
     */
    public ProgressView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 配置信息，必需项
     */
    public ProgressView setOptions(@NonNull SpotlightOptions options) {
        this.options = options;
        // A null targetBounds leaves the overlay with no hole, no placeholder, no hint image and
        // no guide view.
        this.targetBounds = options.getTargetBounds();
        imageRes = options.getImageRes();
        margin = options.getMargin();
        // The SpotlightOptions default is 0, a fully transparent background; the dim layer comes
        // from paint in drawHighlight.
        this.setBackgroundColor(options.getBackgroundColor());
        // Must follow the targetBounds assignment, since getCoordinate reads that field.
        getCoordinate();
        return this;
    }

    /**
     * 获取要显示的view在屏幕中的位置坐标
     */
    private void getCoordinate() {
        if (targetBounds != null) {
            int[] loc = targetBounds.getLocation();
            if (loc != null) {
                coordinate[0] = loc[0];
                // Example: a location y of 300 with a 60 px status bar gives 240, so y is measured
                // from below the status bar.
                coordinate[1] = loc[1] - UiUtils.getStatusBarHeight(context);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first, and the highlight layer is then painted over it.
        super.onDraw(canvas);
        drawHighlight(canvas);
    }

    /**
     * 初始化资源
     */
    public final void initView(Context context) {
        this.context = context;
        paint = new Paint();
        // Semi-transparent black, used as the fill of the dim layer.
        paint.setColor(Color.parseColor("#D0000000"));
        initScreenSize(context);
    }

    /**
     * 获取屏幕宽高
     */
    public final void initScreenSize(Context context) {
        screenWidth = UiUtils.getScreenWidth(context);
        screenHeight = UiUtils.getScreenHeight(context);
    }

    /**
     * 移除引导遮罩控件
     */
    public void removeHighlight() {
        // Calling this when not shown, or twice, does nothing.
        if (!shown) {
            return;
        }
        // Detaches the placeholder, hint image and guide view, so the next show() builds them
        // again from the current options.
        removeAllViews();
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        shown = false;
    }

    /**
     * 显示遮罩
     */
    public void show() {
        if (options == null) {
            return;
        }
        if(shown){
            return;
        }
        // Order matters: the placeholder must exist first because the hint image and guide view
        // constrain to its id, and addHintImage must run before addTargetView, which checks
        // hintImageView to pick its anchor.
        addMaskView();
        addHintImage();
        addTargetView();
        shown = true;
    }

    /**
     * 绘制焦点圆
     */
    public final void drawHighlight(Canvas canvas) {
        if (targetBounds != null) {
            int[] size = targetBounds.getSize();
            if (size != null) {
                Bitmap bitmap;
                // A canvas of zero size falls back to the full screen size for the offscreen
                // bitmap.
                if (canvas.getWidth() == 0 || canvas.getHeight() == 0) {
                    bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvasView = new Canvas(bitmap);
                // Fills the offscreen bitmap with the dim color; a new bitmap is made on each
                // draw.
                canvasView.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
                // CLEAR is set only after the dim rectangle is filled, so the circle drawn next
                // clears the overlap and leaves a clear hole over the target.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setAntiAlias(true);
                //半径
                float mRadius = size[0] >= size[1] ? (size[0] / 2f + 3f + UiUtils.dp2px(options.getRadius())) : (size[1] / 2f + 3f + UiUtils.dp2px(options.getRadius()));
                // The centre is the middle of the target rectangle in overlay coordinates.
                canvasView.drawCircle(coordinate[0] + size[0] / 2f, coordinate[1] + size[1] / 2f, mRadius, paint);
                // paint is reused, so CLEAR is reset here; without this the bitmap copy below and
                // the next draw's fill would clear pixels instead of painting.
                paint.setXfermode(null);
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }
    }

    /**
     * 在目标位置添加占位View
     */
    public final void addMaskView() {
        // Assumes the size is set whenever targetBounds is, since show() checks only options.
        if (targetBounds == null) {
            return;
        }
        // The placeholder has the target's exact size and sits at coordinate through left and top
        // margins from the parent's corner.
        int[] size = targetBounds.getSize();
        int width = size[0];
        int height = size[1];
        float mLeft = coordinate[0];
        float mTop = coordinate[1];
        ImageView temp = new ImageView(context);
        // Its id guide_target is the anchor for every constraint set in addHintImage and
        // addTargetView.
        temp.setBackgroundColor(context.getResources().getColor(R.color.guide_target_background));
        temp.setId(R.id.guide_target);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Casting to int drops any fraction of the coordinate.
        layoutParams.leftMargin = (int) mLeft;
        layoutParams.topMargin = (int) mTop;
        addView(temp, layoutParams);
    }

    /**
     * 添加引导View，按位置排在目标或引导图旁，超出屏幕时贴边显示
     */
    public final void addTargetView() {
        if (targetBounds == null) {
            return;
        }
        // No guide view in the options means only the hole, placeholder and hint image are shown.
        View targetView = options.getView();
        if (targetView == null) {
            return;
        }
        int[] size = targetBounds.getSize();
        if (size == null) {
            return;
        }
        int align = options.getPosition();
        // The measured size is used only in the edge checks below; the view itself is laid out as
        // wrap content.
        int width = targetView.getMeasuredWidth();
        int height = targetView.getMeasuredHeight();
        if (width == 0 || height == 0) {
            measureView(targetView); //尚未测量时手动测量
            width = targetView.getMeasuredWidth();
            height = targetView.getMeasuredHeight();
        }
        int targetWidth = size[0];
        int targetHeight = size[1];
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Positions 0 to 3 put the view left, right, above or below the anchor. Each case first
        // tests whether the view, centred on the target, would cross the start edge, then the end
        // edge, and if so pins it to that parent edge with a 5 dp margin. Otherwise it centres the
        // view on the target. Any other position adds the view with no constraints.
        switch (align) {
            case 0:
                /**
                 * 左
                 */
                if ((coordinate[1] + targetHeight / 2 - height / 2) <= 0) {
                    layoutParams.topToTop = LayoutParams.PARENT_ID;
                    layoutParams.rightToLeft = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.topMargin = UiUtils.dp2px(5f);
                } else if ((screenHeight - coordinate[1] - targetHeight / 2 - height / 2) <= 0) {
                    layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
                    layoutParams.rightToLeft = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.bottomMargin = UiUtils.dp2px(5f);
                } else {
                    layoutParams.topToTop = R.id.guide_target;
                    layoutParams.bottomToBottom = R.id.guide_target;
                    layoutParams.rightToLeft = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                }
                break;
            case 1:
                if ((coordinate[1] + targetHeight / 2 - height / 2) <= 0) {
                    layoutParams.topToTop = LayoutParams.PARENT_ID;
                    layoutParams.leftToRight = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.topMargin = UiUtils.dp2px(5f);
                } else if ((screenHeight - coordinate[1] - targetHeight / 2 - height / 2) <= 0) {
                    layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
                    layoutParams.leftToRight = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.bottomMargin = UiUtils.dp2px(5f);
                } else {
                    layoutParams.topToTop = R.id.guide_target;
                    layoutParams.bottomToBottom = R.id.guide_target;
                    layoutParams.leftToRight = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                }
                break;
            case 2:
                // Same test as the left and right cases, along the horizontal axis with widths.
                if ((coordinate[0] + targetWidth / 2 - width / 2) <= 0) {
                    layoutParams.leftToLeft = LayoutParams.PARENT_ID;
                    layoutParams.bottomToTop = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.leftMargin = UiUtils.dp2px(5f);
                } else if ((screenWidth - coordinate[0] - targetWidth / 2 - width / 2) <= 0) {
                    layoutParams.rightToRight = LayoutParams.PARENT_ID;
                    layoutParams.bottomToTop = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.rightMargin = UiUtils.dp2px(5f);
                } else {
                    layoutParams.leftToLeft = R.id.guide_target;
                    layoutParams.rightToRight = R.id.guide_target;
                    layoutParams.bottomToTop = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                }
                break;
            case 3:
                if ((coordinate[0] + targetWidth / 2 - width / 2) <= 0) {
                    layoutParams.leftToLeft = LayoutParams.PARENT_ID;
                    layoutParams.topToBottom = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.leftMargin = UiUtils.dp2px(5f);
                } else if ((screenWidth - coordinate[0] - targetWidth / 2 - width / 2) <= 0) {
                    layoutParams.rightToRight = LayoutParams.PARENT_ID;
                    layoutParams.topToBottom = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                    layoutParams.rightMargin = UiUtils.dp2px(5f);
                } else {
                    layoutParams.leftToLeft = R.id.guide_target;
                    layoutParams.rightToRight = R.id.guide_target;
                    layoutParams.topToBottom = hintImageView != null ? R.id.guide_hint : R.id.guide_target;
                }
                break;
        }
        addView(targetView, layoutParams);
    }

    /**
     * 手动测量View大小
     */
    public final void measureView(View child) {
        // Builds measure specs from the child's layout params so a view that has not yet been laid
        // out reports a size.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int childWidthSpec;
        int childHeightSpec;
        if (lp != null) {
            int width = lp.width;
            if (width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            } else if (width < 0) {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
            } else {
                // A fixed size in the layout params is measured exactly at that size.
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            }
            int height = lp.height;
            if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            } else if (height < 0) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
            } else {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
        } else {
            // With no layout params the view is measured unconstrained, so it takes its own
            // desired size.
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    /**
     * 添加引导图
     */
    public final void addHintImage() {
        // A resource id of 0 means no hint image, and then hintImageView is left null.
        hintImageView = null;
        // Also needs targetBounds, because the hint anchors to guide_target, which addMaskView
        // adds only when the bounds are set.
        if (imageRes != 0 && targetBounds != null) {
            hintImageView = new ImageView(context);
            hintImageView.setId(R.id.guide_hint);
            hintImageView.setImageResource(imageRes);
            // FIT_XY stretches the image to fill the view's bounds.
            hintImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            int align = options.getPosition();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The hint goes on the side named by position, margin dp away from the target and
            // centred along the other axis; margin 10 becomes dp2px(10) px.
            switch (align) {
                case 0:
                    /**
                     * 左
                     */
                    layoutParams.topToTop = R.id.guide_target;
                    layoutParams.bottomToBottom = R.id.guide_target;
                    layoutParams.rightToLeft = R.id.guide_target;
                    layoutParams.rightMargin = UiUtils.dp2px(margin);
                    break;
                case 1:
                    /**
                     * 右
                     */
                    layoutParams.topToTop = R.id.guide_target;
                    layoutParams.bottomToBottom = R.id.guide_target;
                    layoutParams.leftToRight = R.id.guide_target;
                    layoutParams.leftMargin = UiUtils.dp2px(margin);
                    break;
                case 2:
                    /**
                     * 上
                     */
                    layoutParams.leftToLeft = R.id.guide_target;
                    layoutParams.rightToRight = R.id.guide_target;
                    layoutParams.bottomToTop = R.id.guide_target;
                    layoutParams.bottomMargin = UiUtils.dp2px(margin);
                    break;
                case 3:
                    /**
                     * 下
                     */
                    layoutParams.leftToLeft = R.id.guide_target;
                    layoutParams.rightToRight = R.id.guide_target;
                    layoutParams.topToBottom = R.id.guide_target;
                    layoutParams.topMargin = UiUtils.dp2px(margin);
                    break;
            }
            addView(hintImageView, layoutParams);
        }
    }
}
