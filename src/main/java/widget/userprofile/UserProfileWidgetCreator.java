/*
 * Creates the user profile widget that matches the requested page type. The home page, favorite
 * video page and follow page each get their own instance, which is prepared with the param and
 * returned as the widget. Any other page type is rejected with IllegalArgumentException.
 */
package widget.userprofile;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.proguard.ag.b;

import app.media.sdk.core.framework.mvvm.base.AdSlot2;
import app.feed.viewmodel.FeedViewModel;
import app.dp.sdk.core.host.factory.WidgetCreator;
import app.profile.follow.UserFollowFragment;
import app.profile.follow.UserProfileFragment;

/**
 * #Description 用户主页组件信息创建器
 */
public class UserProfileWidgetCreator implements WidgetCreator<DPWidgetUserProfileParam> {

    @Override
    public IDPWidget createWidget(@NonNull DPWidgetUserProfileParam param) {
        AdSlot2<FeedViewModel, DPWidgetUserProfileParam> baseDPWidgetMode;
        // A null page type makes this enum switch throw NullPointerException before any case is
        // reached.
        switch (param.mPageType) {
            case USER_HOME_PAGE:
                baseDPWidgetMode = new UserProfileFragment();
                break;
            case USER_FAVORITE_VIDEO_PAGE:
                baseDPWidgetMode = new b();
                break;
            case USER_FOCUS_PAGE:
                baseDPWidgetMode = new UserFollowFragment();
                break;
            default:
                throw new IllegalArgumentException("not valid page type");
        }

        baseDPWidgetMode.a(param, null);

        return baseDPWidgetMode;
    }

}
