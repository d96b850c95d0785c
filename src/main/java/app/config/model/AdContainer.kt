package app.config.model

/** Where a download task stands. */
enum class AdContainer { IDLE, QUEUED, RUNNING }
