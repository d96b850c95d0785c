/*
 * Renders a TextItem as a related-section title row, showing its first field and enlarging the
 * text under the FONT_XL style.
 */
package app.feed.ad.list;

import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;

import app.res.ids.AppResources;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;

public class RelatedTitleHolder extends BaseCardBinder {
    @Override
    public Object getLayoutId() {
        return AppResources.LayoutResources.item_related_title;
    }

    @Override
    public void bindData(ViewHolder viewHolder, Object obj, int i) {
        if (viewHolder != null && (obj instanceof TextItem)) {
            viewHolder.setText(AppResources.ViewIds.related_title_text, ((TextItem) obj).first);
            // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value from
            // getDimension; outside FONT_XL the size set by the layout stays as it is.
            if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
                ((TextView) viewHolder.getView(AppResources.ViewIds.related_title_text)).setTextSize(0, viewHolder.itemView.getContext().getResources().getDimension(AppResources.DimenResources.related_title_text_size_large));
            }
        }
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        return obj instanceof TextItem;
    }
}
