/*
 * Loads the text-chain widget by building a QuateTorElement for the "open_sv_daoliu_card" action
 * from the given params and callback, then executing it immediately.
 */
package app.quatetor.ui;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 图文链请求
 *
 */

public class QuateTorRequest {

    public static QuateTorRequest create() {
        return new QuateTorRequest();
    }

    public void load(final DPWidgetTextChainParams params, final IDPWidgetFactory.Callback callback) {
        QuateTorElement element = new QuateTorElement(
                "open_sv_daoliu_card", params, callback);
        element.execute();
    }
}
