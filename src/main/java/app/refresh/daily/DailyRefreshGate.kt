package app.refresh.daily

/** The daily refresh's gate that the start keeps a lazy handle on. */
object DailyRefreshGate
