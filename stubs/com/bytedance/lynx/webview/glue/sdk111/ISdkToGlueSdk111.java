// Stand-in for the TTWebView glue interface (version 111).
package com.bytedance.lynx.webview.glue.sdk111;

public interface ISdkToGlueSdk111 {
    boolean isAdblockEnable();
    boolean setAdblockEnable(boolean enable);
    boolean setAdblockRulesPath(String[] filterLists, String[] trustedSites);
    boolean setAdblockDeserializeFile(String fileName, String rootDir);
}
