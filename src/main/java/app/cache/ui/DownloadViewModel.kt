package app.cache.ui

import ad.card.viewmodel.AdCardViewModel

/**
 * Activity-wide state of the cache clean flow: the clean page's view model, whose selected size the clear and summary
 * pages show (one instance under both names in the activity's view model store).
 */
typealias DownloadViewModel = AdCardViewModel
