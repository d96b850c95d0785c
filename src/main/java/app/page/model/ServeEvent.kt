package app.page.model

/** The events a served slot reports through [app.page.controller.Route.event]: the same set as [ClickEvent]. */
typealias ServeEvent = ClickEvent
