package app.widget.container

/** Where a container is shown is an ad host. */
typealias DisplayHost = app.ads.manager.core.page.api.AdHost
