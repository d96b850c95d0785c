package app.api.service

/** The Retrofit factory whose `instance.createServiceWithConfig` the callers name ServiceFactory: app.coroutines' own. */
typealias ServiceFactory = app.coroutines.RetrofitFactory
