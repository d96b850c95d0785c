/*
 * Ad lifecycle callbacks with no-op defaults; implementers override only needed ones.
 */
package app.ads

interface AdListener{
    fun onAdFailedToLoad(errorCode: Int, errorMessage: String) {}
    fun onAdLoaded(ad: AdResult) {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}
}
