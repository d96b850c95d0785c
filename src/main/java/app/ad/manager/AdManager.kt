package app.ad.manager

/** The DRouter service key under which the ad slot registry is filed. */
interface AdManager
