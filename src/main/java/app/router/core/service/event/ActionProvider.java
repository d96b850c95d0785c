/*
 * ARouter provider with one no-argument action trigger.
 */
package app.router.core.service.event;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ActionProvider extends IProvider {
    void performAction();
}
