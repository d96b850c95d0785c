package app.ads.request.config.slot

import ad.session.SessionInfo

/** The index a session carries: the code of its indexed label. */
fun SessionInfo.sessionIndex(): Int = label.code
