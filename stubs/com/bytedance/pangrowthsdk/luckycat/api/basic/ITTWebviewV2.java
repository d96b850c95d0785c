// Stand-in for the reward SDK's web view kind query.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public interface ITTWebviewV2 {
    boolean isTTwebview();
}
