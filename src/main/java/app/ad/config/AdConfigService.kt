package app.ad.config

/** The ad config service that DRouter's host ServiceLoader registers under Initializable; the app calls no members of it. */
class AdConfigService
