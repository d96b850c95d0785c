/*
 * Makes a Hook discoverable as an ARouter provider. The redeclared methods keep Hook's exact
 * signatures and add nothing.
 */
package app.router.core.service.hook;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HookService extends IProvider, Hook {
    @Override boolean intercept();
    @Override boolean isEnabled();
    @Override void onCreate();
    @Override void onResume();
    @Override void onPause();
    @Override void onDestroy();
    @Override String getHookName();
}
