package ad.session

/** What the ad session manager loads through: the session store. */
typealias AdLoaderApi = SessionStore
