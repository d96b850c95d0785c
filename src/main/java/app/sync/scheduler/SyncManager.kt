package app.sync.scheduler

import app.ad.config.CacheRepository
import app.ad.config.DataSyncManager
import app.ads.request.config.slot.RequestBuilder
import app.util.function.Outcome
import app.util.function.ValueMapper

/**
 * Brings every ad config source up to date: the remote list and the local rid fallback. The SDK initialiser
 * (app.settings.impl.ChartViewModel) also registers it as an ad request's interrupt handler.
 */
object SyncManager : ValueMapper<RequestBuilder, Outcome> {
    suspend fun syncAll(force: Boolean) {
        if (CacheRepository.isRemoteAvailable()) DataSyncManager.getInstance().refresh(force)
        CacheRepository.fallbackCache.refresh(force)
    }

    // Nothing in the tree shows a request that a sync would stop: it interrupts none.
    override fun apply(request: RequestBuilder): Outcome = Outcome.FAILURE
}
