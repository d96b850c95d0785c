package app.ad.slot.video

import app.ads.VideoAdController

/**
 * The video ad slot that DRouter's ServiceLoader files under [VideoAdController] (cache 2, as the ads'
 * AdRouteService declares with its @Service): every call goes to that route service, created by name
 * the way the loaders' RouteProxy creates the classes they register.
 */
class VideoAdSlot : VideoAdController by (Class.forName("app.ad.router.service.AdRouteService")
    .getDeclaredConstructor().newInstance() as VideoAdController)
