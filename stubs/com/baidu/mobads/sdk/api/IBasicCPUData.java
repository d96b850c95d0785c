// Stand-in for the Baidu Mobads SDK's content item com.baidu.mobads.sdk.api.IBasicCPUData.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
    String getType();
    String getTitle();
}
