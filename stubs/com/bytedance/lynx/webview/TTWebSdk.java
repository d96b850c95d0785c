// Stand-in for the TTWebView SDK entry (only its load listener type is used).
package com.bytedance.lynx.webview;

public final class TTWebSdk {
    public interface oOooOooO {
        void o0O0O00(Object info);
    }
}
