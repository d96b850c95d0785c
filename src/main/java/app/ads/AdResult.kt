package app.ads

/**
 * 广告回调结果（用于 onAdLoaded）
 */
data class AdResult(val amount: Double, val adUnitId: String, val adNetwork: String,)
