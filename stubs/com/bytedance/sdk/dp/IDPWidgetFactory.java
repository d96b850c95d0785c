// Stand-in for the content SDK's widget factory: every widget is a plain empty fragment, but the user profile's, whose
// creator the host holds (widget.userprofile.UserProfileWidgetCreator).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    default IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new IDPWidget.Empty(); }
    default IDPWidget createNewsTabs(DPWidgetNewsParams params) { return new IDPWidget.Empty(); }
    default IDPWidget createDraw(DPWidgetDrawParams params) { return new IDPWidget.Empty(); }
    /** The user profile pages are the host's own: the SDK hands the params to their widget creator. */
    default IDPWidget createUserProfile(DPWidgetUserProfileParam params) { return new widget.userprofile.UserProfileWidgetCreator().createWidget(params); }

    interface Callback {
        void onError(int code, String message);
        void onSuccess(IDPElement element);
    }

    interface IEnterListener {
        void onEnterResult(int code, String message);
    }
}
