package app.ad.config

import ad.sdk.bidding.AdSpaceRequest
import kotlinx.coroutines.flow.Flow

/** Where the slot config of an ad request comes from: the remote list, the rid fallback or the local service. */
interface RidDataSource {
    /** The config of the request's ad space. */
    fun observe(info: AdRequestInfo): Flow<AdSpaceRequest>
}

/** The rid fallback source ([RidConfigManager]): platforms, then the space config of a request. */
interface ConfigDataSource : RidDataSource {
    fun fetchPlatforms(request: AdRequestInfo): Flow<List<PlatformConfig>>
    fun fetchSpaces(request: AdRequestInfo): Flow<AdSpaceRequest>
    fun fetchEmpty(request: AdRequestInfo): Flow<Any>
    override fun observe(info: AdRequestInfo): Flow<AdSpaceRequest> = fetchSpaces(info)
}

/** The remote config source ([DataSyncManager]): platform summaries, then the space config of a request. */
interface AbstractRecyclerFragment : RidDataSource {
    fun observeItems(info: AdRequestInfo): Flow<List<PlatformSummary>>
    fun observePage(info: AdRequestInfo): Flow<AdSpaceRequest>
    fun observeEvents(info: AdRequestInfo): Flow<Any>
    override fun observe(info: AdRequestInfo): Flow<AdSpaceRequest> = observePage(info)
}

/** The local slot service: the config of one space by its id. */
interface ActivityTracker {
    fun query(spaceId: String): Flow<AdSpaceRequest>
}

/** A platform of the remote config as the remote source lists it: its key, app id and name, under the names the source sets. */
class PlatformSummary {
    var biddingItems: String = ""
    var bottomItems: String = ""
    var priceItems: String = ""
}
