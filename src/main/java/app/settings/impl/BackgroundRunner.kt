package app.settings.impl

/** The background task run at start-up is [SessionLauncher]. */
typealias BackgroundRunner = SessionLauncher
