package app.ad.service.splash

/** The Pangle (CSJ) SDK bridge, as the splash SDK initializer names it. */
internal typealias BaseFragment = ActionHandler
