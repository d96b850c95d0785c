package app.ad.slot.banner

/** The banner ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class BannerAdSlot
