// Stand-in for the reward SDK's rewarded-ad event callback.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public abstract class AbsExcitingAdEventCallback {
}
