package ads.config.remote

/** The remote config's block "a" (AnalyticsHub.thumbnail): read whole, no member of it is called. */
class RemoteConfig
