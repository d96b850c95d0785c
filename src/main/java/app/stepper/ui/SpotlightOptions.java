package app.stepper.ui;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.host.core.guide.DPGuideConfig;

/**
 * 配置信息
 */
public class SpotlightOptions {
    /**
     * Holds the target's size and location. ProgressView draws nothing and places no guide views
     * without it.
     */
    public TargetBounds targetBounds; //指定 View 的宽高，必须项
    /**
     * This is an extra amount in dp added to the automatic radius, which is half the target's
     * longer side plus 3 px.
     */
    public int radius = 0; //光圈半径，默认会自适应框选View的大小
    /**
     * 0 left, 1 right, 2 above, 3 below the target. Any other value leaves the guide views
     * unconstrained.
     */
    public int position = 0; //视图相对于引导主体的位置，可选项
    @ColorInt
    public int backgroundColor = 0; //背景色，可选项
    /**
     * In dp, and converted by ProgressView.
     */
    public int margin = 0; //引导图与目标的间距
    @DrawableRes
    public int imageRes = 0; // 引导图
    public View view; //引导View，如引导文字
    /**
     * The highlight's shape as the stepper sets it (0 or 1); ProgressView draws a circle for each.
     */
    public int shapeType = 0;

    /**
     * @return SpotlightOptions
     */
    public static SpotlightOptions create() {
        return new SpotlightOptions();
    }

    public int getMargin() {
        return margin;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * @return int 视图相对于引导主体的位置
     */
    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    /**
     * @param view 添加文本View
     * @return SpotlightOptions
     */
    public SpotlightOptions setView(@NonNull View view) {
        this.view = view;
        return this;
    }

    /**
     * @param radius 光圈半径
     * @return SpotlightOptions
     */
    public SpotlightOptions setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public SpotlightOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public SpotlightOptions setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * @param res 添加自定义提示图片
     * @return SpotlightOptions
     */
    public SpotlightOptions setImageRes(@DrawableRes int res) {
        this.imageRes = res;
        return this;
    }

    public TargetBounds getTargetBounds() {
        return targetBounds;
    }

    /**
     * @param position 视图相对于引导主体的位置
     * @return SpotlightOptions
     */
    public SpotlightOptions setPosition(@DPGuideConfig.Position int position) {
        this.position = position;
        return this;
    }

    /**
     * 必须设置此参数，才可显示目标引导View
     *
     * @param targetBounds 框选要显示View的 size 和 location 信息
     * @return SpotlightOptions
     */
    public SpotlightOptions setTargetBounds(TargetBounds targetBounds) {
        this.targetBounds = targetBounds;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * 框选View的大小和位置信息
     */
    public static class TargetBounds {
        /**
         * Arrays are stored by reference and read only when ProgressView.setOptions runs.
         */
        public int[] location; //框选View的位置
        /**
         * Holds [width, height] in px, and [x, y] on screen including the status bar.
         */
        public int[] size; //框选View的大小

        /**
         * @return TargetBounds
         */
        public static TargetBounds create() {
            return new TargetBounds();
        }

        public int[] getSize() {
            return size;
        }

        /**
         * @param location 框选要显示View的位置
         */
        public TargetBounds setLocation(int[] location) {
            this.location = location;
            return this;
        }

        public int[] getLocation() {
            return location;
        }

        /**
         * @param size 框选View的大小
         */
        public TargetBounds setSize(int[] size) {
            this.size = size;
            return this;
        }
    }
}
