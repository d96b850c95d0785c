// Stand-in for the TTWebView adblock engine: no rules load and nothing is blocked.
package com.bytedance.lynx.webview.adblock;

public class TTWebViewAdblockWrapper {
    public TTWebViewAdblockWrapper(String cacheDir) {}

    /** Whether the url should be blocked. */
    public boolean oOO0000O(String url, String type, Object source, boolean strict) { return false; }

    /** Loads rules from a directory and file name. */
    public boolean oooooo0O(String path, String fileName) { return false; }

    /** Loads rules from a file. */
    public boolean oo000ooO(String ruleFilePath) { return false; }

    /** Releases the engine. */
    public void oOooOooO() {}
}
