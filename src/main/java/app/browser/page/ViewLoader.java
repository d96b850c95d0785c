/*
 * ARouter provider that turns a name into a WebViewBinder and is declared to throw
 * Resources.NotFoundException.
 */
package app.browser.page;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ViewLoader extends IProvider {
    WebViewBinder loadView(String name) throws Resources.NotFoundException;
}
