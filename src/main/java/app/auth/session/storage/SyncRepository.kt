package app.auth.session.storage

import app.signing.ActivityApi

/** Hands the fetchers the sync API that [ApiServiceFactory] builds, once. */
class SyncRepository {
    private val service by lazy(ApiServiceFactory)

    fun getApi(): ActivityApi = service
}
