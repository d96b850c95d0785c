/*
 * Optional shown and error callbacks, each doing nothing by default.
 */
package app.ads

/**
 * 自定义回调
 */
interface AdBannerListener{

    fun onAdShown() {}

    fun onAdError(
        code: Int,
        message: String
    ) {}
}
