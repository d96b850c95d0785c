package app.chart.viewmodel

/** The traffic screen's view model is [AbstractRecyclerFragment] (the one [ScaleViewModelFactory] makes). */
typealias TrafficViewModel = AbstractRecyclerFragment
