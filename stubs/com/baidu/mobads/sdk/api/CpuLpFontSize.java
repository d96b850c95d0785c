// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.CpuLpFontSize (content landing page font size).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize { SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE }
