// Stand-in for the reward SDK's pendant switch: no gold pendant without the SDK.
package com.bytedance.ug.product.luckycat.api;

public final class LuckyCatToBSDK {
    public static boolean getIsGoldPendant() { return false; }
}
