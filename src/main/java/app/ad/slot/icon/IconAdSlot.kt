package app.ad.slot.icon

/** The icon ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class IconAdSlot
