package app.ad.slot

import app.ad.manager.AdManager

/** The ad slot registry service that DRouter files under [AdManager]. */
class AdSlotRegistry : AdManager
