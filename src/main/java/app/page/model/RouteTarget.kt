package app.page.model

/** Where an intercepted route leads: its url. */
class RouteTarget(val url: String)
