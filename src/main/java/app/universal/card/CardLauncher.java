/*
 * Entry point for the universal card: builds a UniversalWidget for the fixed category string and
 * starts its request, so results reach the caller only through the supplied callback.
 */
package app.universal.card;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 卡片的封装，这个就是去请求数据就行了
 */
public class CardLauncher {
    public static CardLauncher create() {
        return new CardLauncher();
    }

    public void openCard(DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        UniversalWidget widget = new UniversalWidget("open_sv_daoliu_card", params, callback);
        widget.loadData();
    }
}
