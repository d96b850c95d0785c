// Stand-in for the TTWebView host app info.
package com.bytedance.lynx.webview.internal;

public class AppInfo {
}
