package app.profile.follow;

import androidx.annotation.Nullable;

import java.util.Map;

import app.fragment.proxy.BaseViewModel;
import app.media.sdk.core.framework.mvvm.base.AdSlot2;

/** The profile's view-model page, which names its params profileParam and its event params mStatParams. */
public abstract class BaseProfileFragment<VM extends BaseViewModel, P> extends AdSlot2<VM, P> {
    public P profileParam;
    public Map<String, Object> mStatParams;

    @Override
    public void a(P param, @Nullable Map<String, Object> eventParams) {
        super.a(param, eventParams);
        profileParam = param;
        mStatParams = eventParams;
    }
}
