/*
 * Gives the ads manager's view-group host type a name here.
 */
package app.widget.host

typealias ViewGroupHost = app.ads.manager.core.page.host.ViewGroupHost
