package app.page.model

/** What an intercepted ad route carries: the page session it was loaded for. */
typealias RouteTarget = PageSession
