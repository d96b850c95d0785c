package app.db.battery

/** A module's extension: its named group of steps ([MediaGroup]). */
typealias AppContextHolder = MediaGroup
