package app.ad.slot.reward

/** The reward ad slot service that DRouter registers; the app reaches its ads through the video ad controller. */
class RewardAdSlot
