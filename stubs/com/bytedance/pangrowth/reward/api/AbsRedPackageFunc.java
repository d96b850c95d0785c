// Stand-in for the reward SDK's host function delegate.
package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsRedPackageCustomFunc;

public abstract class AbsRedPackageFunc extends AbsRedPackageCustomFunc {
}
