package app.ad.slot.popup

/** The popup ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class PopupAdSlot
