// Stand-in for the content SDK's widget factory: every widget is a plain empty fragment, but the user profile's, whose
// creator the host holds (widget.userprofile.UserProfileWidgetCreator), and the news pages, which the host holds too.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    /** The news pages are the host's own: one category's list, and the tabs page over all categories. */
    default IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new app.article.detail.holder.DPNewsOneTabFragment(params); }
    default IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        app.article.detail.holder.Logger tabs = new app.article.detail.holder.Logger();
        tabs.setParams(params);
        return tabs;
    }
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
