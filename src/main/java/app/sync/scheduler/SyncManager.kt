package app.sync.scheduler

import app.ad.config.CacheRepository
import app.ad.config.DataSyncManager

/** Brings every ad config source up to date: the remote list and the local rid fallback. */
object SyncManager {
    suspend fun syncAll(force: Boolean) {
        if (CacheRepository.isRemoteAvailable()) DataSyncManager.getInstance().refresh(force)
        CacheRepository.fallbackCache.refresh(force)
    }
}
