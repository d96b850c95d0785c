/*
 * Single-method source that hands out an AppInfo object.
 */
package app.timing.dispatch;

import com.bytedance.lynx.webview.internal.AppInfo;

public interface AppInfoProvider {
    AppInfo getAppInfo();
}
