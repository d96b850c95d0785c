package app.ad.slot.splash

/** The splash ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class SplashAdSlot
