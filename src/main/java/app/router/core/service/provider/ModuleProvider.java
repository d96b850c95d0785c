/*
 * ARouter provider with three Class getters, an active check, and setters for visibility, level
 * and auto-loading. getSize returns an ActionCallback, not a size.
 */
package app.router.core.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.core.common.ActionCallback;

public interface ModuleProvider extends IProvider {
    void setVisible(boolean visible);

    Class<?> getFirstClass();

    Class<?> getSecondClass();

    ActionCallback getSize();

    void setLevel(int level);

    boolean isActive();

    Class<?> getThirdClass();

    void setAutoLoad(boolean b);
}
