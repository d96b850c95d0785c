/*
 * Each class is a RouteProxy tied to one fully qualified class name. newInstance loads that class
 * by reflection: a View is built with the context, a Kotlin object returns its INSTANCE, and
 * anything else gets its no-arg constructor.
 */
package app.factory.route.impl

import app.factory.route.base.RouteProxy

// The route/service proxies that DRouter's host loaders register, each creating its class by name.

class BigFontScalePicFactory : RouteProxy("app.bigfont.scale.BigFontScalePicFragment")
/**
 * Names are resolved only when newInstance runs. A name with no matching class throws
 * ClassNotFoundException then, not at registration.
 */
class FeedHomeFactory : RouteProxy("app.ui.feed.home.HomeFragment")
class MineTabFactory : RouteProxy("app.mine.tab.MineTabFragment")
class PermissionUtils : RouteProxy("app.databinding6.PhotoPreviewFragment")
class PhotoDetailFactory : RouteProxy("app.databinding6.DetailFragment")
class SohoViewFactory : RouteProxy("app.soho.view.SohoView")
class StoragePermissionFactory : RouteProxy("app.bigfont.scale.StoragePermissionFragment")
class ThemeDetailFactory : RouteProxy("app.databinding3.DetailFragment")
class WebFragmentFactory : RouteProxy("app.web.nav.view.WebFragment")
