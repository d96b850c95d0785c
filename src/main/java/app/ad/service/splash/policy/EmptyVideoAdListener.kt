/*
 * Implements every TTFeedAd video callback as a no-op, so an ad can be given a listener that
 * ignores all playback events.
 */
package app.ad.service.splash.policy

import com.bytedance.sdk.openadsdk.TTFeedAd

class EmptyVideoAdListener : TTFeedAd.VideoAdListener {
    override fun onVideoLoad(ad: TTFeedAd) {}

    override fun onVideoError(errorCode: Int, extra: Int) {}

    override fun onVideoAdStartPlay(ad: TTFeedAd) {}

    override fun onVideoAdPaused(ad: TTFeedAd) {}

    override fun onVideoAdContinuePlay(ad: TTFeedAd) {}

    override fun onProgressUpdate(current: Long, duration: Long) {}

    override fun onVideoAdComplete(ad: TTFeedAd) {}
}
