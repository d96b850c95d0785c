package app.ad.slot.feed

/** The feed ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class FeedAdSlot
