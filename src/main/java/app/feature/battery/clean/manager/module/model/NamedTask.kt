package app.feature.battery.clean.manager.module.model

/** A named clean step: the one in app.db.battery. */
typealias NamedTask = app.db.battery.NamedTask
