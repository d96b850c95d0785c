/*
 * Gives the ads manager's activity host type a name here.
 */
package app.widget.host

typealias ActivityHost = app.ads.manager.core.page.host.ActivityHost
