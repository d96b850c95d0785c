// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.ADSize (express ad size in dp).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width, height;

    public ADSize(int width, int height) { this.width = width; this.height = height; }
}
