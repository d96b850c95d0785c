// Stand-in for the content SDK's widget factory: every widget is a plain empty fragment.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    default IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new IDPWidget.Empty(); }
    default IDPWidget createNewsTabs(DPWidgetNewsParams params) { return new IDPWidget.Empty(); }
    default IDPWidget createDraw(DPWidgetDrawParams params) { return new IDPWidget.Empty(); }

    interface Callback {
        void onError(int code, String message);
        void onSuccess(IDPElement element);
    }

    interface IEnterListener {
        void onEnterResult(int code, String message);
    }
}
