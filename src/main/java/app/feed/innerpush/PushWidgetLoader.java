/*
 * Each load builds a new InnerPushPresenter with source "open_sv_daoliu_card", so the in-flight
 * guard covers one call only.
 */
package app.feed.innerpush;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class PushWidgetLoader {


    public static PushWidgetLoader create() {
        return new PushWidgetLoader();
    }

    public void load(DPWidgetInnerPushParams params, IDPWidgetFactory.Callback callback) {
        InnerPushPresenter presenter = new InnerPushPresenter();
        presenter.init(params, "open_sv_daoliu_card");
        presenter.load(callback);
    }
}
