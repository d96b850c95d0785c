package app.ad.slot.inline

/** The inline ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class InlineAdSlot
