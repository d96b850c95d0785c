/*
 * Creates a new factory on each getInstance call; loadCard synchronously hands the callback a
 * BubbleCardItem with a fixed scene name, and does nothing if callback is null.
 */
package app.ui.bubble.card;

import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class BubbleCardFactory {

    public static BubbleCardFactory getInstance() {
        return new BubbleCardFactory();
    }

    public void loadCard(DPWidgetBubbleParams bubbleParams, IDPWidgetFactory.Callback callback) {
        if (callback != null) {
            callback.onSuccess(new BubbleCardItem("open_sv_daoliu_card", bubbleParams));
        }
    }
}
