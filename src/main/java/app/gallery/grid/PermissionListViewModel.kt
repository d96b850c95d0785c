package app.gallery.grid

/** The grid's view model under the name that its fragment and factory use: [ActivityTracker] loads the tools and handles their taps. */
typealias PermissionListViewModel = ActivityTracker
