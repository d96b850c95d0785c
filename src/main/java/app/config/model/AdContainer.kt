package app.config.model

/** Where a download task stands: [DownloadTask.mode], which the pages fill with their [DefaultGroup]. */
typealias AdContainer = DefaultGroup
