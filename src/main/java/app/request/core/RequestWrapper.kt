package app.request.core

/** The wrapper that keeps its own previous and next url is [ActivityTracker]. */
typealias RequestWrapper = ActivityTracker
