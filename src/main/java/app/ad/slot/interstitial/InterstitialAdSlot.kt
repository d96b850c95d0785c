package app.ad.slot.interstitial

/** The interstitial ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class InterstitialAdSlot
