/*
 * A centered row that shows an icon, a count text and a badge from its own layout. The constructor
 * inflates the layout into this view, finds the three children and applies the XL font style once.
 * setCount and setBadgeVisible later show or hide the text and the badge.
 */
package app.feed.ad.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;

import app.res.ids.AppResources;

public class ArticleCountView extends LinearLayout {

    public final TextView badgeView;
    public final TextView titleView;
    public final ImageView iconView;

    public ArticleCountView(@NonNull Context context) {
        this(context, null);
    }

    public ArticleCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = AppResources.LayoutResources.view_article_count;
        // Inflating with this as root makes the layout's views children of this LinearLayout, so
        // the lookups below find them.
        ArticleCountView.inflate(context, layoutId, this);
        titleView = findViewById(AppResources.ViewIds.tv_count);
        badgeView = findViewById(AppResources.ViewIds.tv_badge);
        iconView = findViewById(AppResources.ViewIds.iv_icon);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        adaptFontStyle();
    }

    /**
     * Reads the global DevInfo style at call time; only FONT_XL changes anything, and other styles
     * leave the inflated sizes as they are.
     */
    public final void adaptFontStyle() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            int imgSize = iconView.getContext().getResources().getDimensionPixelOffset(AppResources.DimenResources.article_count_icon_size_xl);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // The icon is resized only when its params are RelativeLayout ones; otherwise it keeps
            // its size while the text still grows.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                layoutParams.width = imgSize;
                layoutParams.height = imgSize;
                iconView.setLayoutParams(layoutParams);
            }
            // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size
            // again.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.getResources().getDimension(AppResources.DimenResources.article_count_text_size_xl));
        }
    }

    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCount(String count) {
        // Null or empty hides the count instead of showing blank text.
        if (TextUtils.isEmpty(count)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(count);
        }
    }
}
