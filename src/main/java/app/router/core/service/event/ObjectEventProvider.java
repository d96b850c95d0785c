/*
 * ARouter provider that accepts an event of any type for dispatch.
 */
package app.router.core.service.event;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ObjectEventProvider extends IProvider {
    void dispatchEvent(Object event);
}
