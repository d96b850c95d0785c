package ads.adapter.rewardvideo

/** The Pangle full-screen video adapter, as the Pangle SDK bridge names it. */
typealias FullScreenVideoAdapter = app.ads.sdk.pangle.fullscreen.AdSlot2
