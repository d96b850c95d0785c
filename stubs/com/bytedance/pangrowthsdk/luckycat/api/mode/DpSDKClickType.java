// Stand-in for the reward SDK's content button click types.
package com.bytedance.pangrowthsdk.luckycat.api.mode;

public enum DpSDKClickType { NEWS, VIDEO, DRAW }
