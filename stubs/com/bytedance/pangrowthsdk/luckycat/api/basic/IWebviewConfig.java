// Stand-in for the reward SDK's web view configuration.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public interface IWebviewConfig {
    ITTWebviewV2 isTTwebview();
    boolean isNeedPrecreate();
}
