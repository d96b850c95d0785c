/*
 * Loads four kinds of weather data for a coordinate pair (realtime, hourly, minutely and daily),
 * each with the same path: read a cached entry, use it if it is fresh, otherwise call the remote
 * API. Each kind has a private MutableLiveData of Resource that UI code observes through a
 * read-only view. A network result is parsed, checked and published as Success on the main thread.
 * The save step then persists whatever that LiveData holds into CacheStore under a decoded prefix
 * plus the caller's key. Failures in parsing or loading replace the state with an Error resource.
 */
package app.cache.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.model.DailyHolder
import app.api.model.DailyHolderList
import app.api.model.ForecastResult
import app.api.model.HourlyForecast
import app.api.model.HourlyList
import app.api.model.MinutelyForecast
import app.api.model.RealtimeHolder
import app.api.model.RealtimeItemList
import app.api.model.RealtimeList
import app.api.model.RealtimeWeather
import app.api.model.WeatherForecast
import app.api.model.WeatherSummary
import app.api.service.ServiceHolder
import app.codec2.decryptString
import app.db.CacheStore
import app.db.KvEntry
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import app.weather.data.api.ForecastApi
import com.tk.pws.StringDecoder
import common.json.util.fromJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

object ContentRepository {
    /**
     * Freshness window for cached entries: 1000 × 60 × 60 × 2 = 7,200,000 ms, which is two hours.
     */
    private const val CACHE_TIME_MS = 1000L * 60L * 60L * 2L

    /**
     * Each state starts as an Error resource, so an observer that attaches before any load gets an
     * error value rather than no value.
     */
    private val pagesState = MutableLiveData<Resource<RealtimeWeather>>(
        Resource.Error(decryptString(byteArrayOf(), 57))
    )
    private val detailState = MutableLiveData<Resource<WeatherForecast>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 38))
    )
    private val bookState = MutableLiveData<Resource<WeatherSummary>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 60))
    )
    private val summaryState = MutableLiveData<Resource<ForecastResult>>(
        Resource.Error(StringDecoder.decode(byteArrayOf(), 176))
    )

    /**
     * These prefixes are decoded once, when the object is first initialised.
     */
    private val cachePrefixPages = decryptString(byteArrayOf(), 42)
    private val cachePrefixDetail = StringDecoder.decode(byteArrayOf(), 248)
    private val cachePrefixBook = StringDecoder.decode(byteArrayOf(), 78)
    private val cachePrefixSummary = decryptString(byteArrayOf(), 19)

    /**
     * The getter reads ServiceHolder.service on every access, so each request uses whatever
     * service that holder returns at that moment.
     */
    private val remoteSource: ForecastApi
        get() = ServiceHolder.service

    /**
     * These read-only views are the public face of the mutable states, so state changes can only
     * come from this object.
     */
    val pagesLiveData: LiveData<Resource<RealtimeWeather>>
        get() = pagesState
    val detailLiveData: LiveData<Resource<WeatherForecast>>
        get() = detailState
    val bookLiveData: LiveData<Resource<WeatherSummary>>
        get() = bookState
    val summaryLiveData: LiveData<Resource<ForecastResult>>
        get() = summaryState

    /**
     * Starts location updates on the io scheduler; the emitted items are ignored here.
     */
    fun subscribeToUpdates() {
        LocationRepository.requestLocationUpdates()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { })
    }

    /* ------------------------------------------------------------------ */
    /*  Pages                                                              */
    /* ------------------------------------------------------------------ */

    fun observePagesCached(lat: String, lon: String, cacheKey: String): Observable<RealtimeWeather> {
        // The cache read always emits exactly one entry, a placeholder on a miss, so flatMap
        // always runs and chooses between the cached and network paths.
        return queryPagesCache(cacheKey).flatMap { cached ->
            fetchPagesCached(lat, lon, cacheKey, cached)
        }
    }

    fun fetchPages(lat: String, lon: String, cacheKey: String): Observable<RealtimeWeather> {
        // Logs the coordinates before the request is made.
        AppLogger.infoMessage(decryptString(byteArrayOf(), 158) + lat + StringDecoder.decode(byteArrayOf(), 13) + lon)
        // The request and parsing run on io. Results then switch to the main thread, because
        // doOnNext and doOnError assign LiveData.value, and LiveData only allows that on the main
        // thread. A failed status check in parsePages throws, so it arrives at onPagesLoadError.
        return remoteSource.getRealtime(lat, lon)
            .map(::parsePages)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result -> cachePages(cacheKey, result) }
            .doOnError(::onPagesLoadError)
    }

    /**
     * An empty key skips the write. So does a state that carries no data. The write reads the
     * current state, so it must follow the Success assignment, and its result is not awaited.
     */
    fun savePages(key: String) {
        if (key.isNotEmpty()) {
            pagesState.value?.data?.let { data ->
                CacheStore.rxFacade.putObjectAsync(StringDecoder.decode(byteArrayOf(), 205) + key, data)
                    .subscribeBy(onSuccess = { })
            }
        }
    }

    /**
     * On a miss, defaultIfEmpty supplies a placeholder entry built from an empty string. The
     * stream therefore still emits once, and the freshness check treats that entry as unusable.
     */
    fun queryPagesByKey(key: String): Observable<KvEntry> {
        return CacheStore.rxFacade.getEntryAsync(StringDecoder.decode(byteArrayOf(), 86) + key)
            .defaultIfEmpty(KvEntry(String()))
            .toObservable()
    }

    /**
     * This is the daily lookup used by observeSummary, with the same placeholder-on-miss
     * behaviour.
     */
    fun queryPagesForSummary(key: String): Observable<KvEntry> {
        return CacheStore.rxFacade.getEntryAsync(decryptString(byteArrayOf(), 33) + key)
            .defaultIfEmpty(KvEntry(String()))
            .toObservable()
    }

    /**
     * This is the minutely lookup used by getBook, with the same placeholder-on-miss behaviour.
     */
    fun queryPagesForBook(key: String): Observable<KvEntry> {
        return CacheStore.rxFacade.getEntryAsync(decryptString(byteArrayOf(), 178) + key)
            .defaultIfEmpty(KvEntry(String()))
            .toObservable()
    }

    /**
     * This is the realtime lookup used by observePagesCached.
     */
    fun queryPagesCache(cacheKey: String): Observable<KvEntry> {
        return CacheStore.rxFacade.getEntryAsync(StringDecoder.decode(byteArrayOf(), 51) + cacheKey)
            .defaultIfEmpty(KvEntry(String()))
            .toObservable()
    }

    /* ------------------------------------------------------------------ */
    /*  Detail (hourly)                                                    */
    /* ------------------------------------------------------------------ */

    fun observeDetailCached(lat: String, lon: String, cacheKey: String): Observable<WeatherForecast> {
        // The hourly path reads its cached entry through queryPagesByKey before deciding whether
        // to hit the network.
        return queryPagesByKey(cacheKey).flatMap { cached ->
            fetchDetailCached(lat, lon, cacheKey, cached)
        }
    }

    /**
     * Same threading as fetchPages: the request and parseDetail run on io, and the state update
     * and persistence run on the main thread.
     */
    fun getDetail(lat: String, lon: String, cacheKey: String): Observable<WeatherForecast> {
        return remoteSource.getHourly(lat, lon)
            .map(::parseDetail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { buildDetailCache(cacheKey, it) }
            .doOnError(::onDetailError)
    }

    /**
     * Persists the current hourly state under its own prefix, only for a non-empty key and only
     * when the state carries data.
     */
    fun saveDetail(key: String) {
        if (key.isNotEmpty()) {
            detailState.value?.data?.let { data ->
                CacheStore.rxFacade.putObjectAsync(StringDecoder.decode(byteArrayOf(), 214) + key, data)
                    .subscribeBy(onSuccess = { })
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Book (minutely)                                                    */
    /* ------------------------------------------------------------------ */

    fun getBook(lat: String, lon: String, cacheKey: String): Observable<WeatherSummary> {
        // This is the minutely entry point: a cache lookup first, then the cached or network
        // branch.
        return queryPagesForBook(cacheKey).flatMap { cached ->
            fetchBookCached(lat, lon, cacheKey, cached)
        }
    }

    /**
     * Network load of minutely data. parseBook throws on a bad status, which routes to
     * onBookLoadError.
     */
    fun fetchBook(lat: String, lon: String, cacheKey: String): Observable<WeatherSummary> {
        return remoteSource.getMinutely(lat, lon)
            .map(::parseBook)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { buildBookCache(cacheKey, it) }
            .doOnError(::onBookLoadError)
    }

    /**
     * Persists the current minutely state. It is skipped for an empty key or a state without data.
     */
    fun saveBook(key: String) {
        if (key.isNotEmpty()) {
            bookState.value?.data?.let { data ->
                CacheStore.rxFacade.putObjectAsync(StringDecoder.decode(byteArrayOf(), 57) + key, data)
                    .subscribeBy(onSuccess = { })
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Summary (daily)                                                    */
    /* ------------------------------------------------------------------ */

    fun observeSummary(lat: String, lon: String, cacheKey: String): Observable<ForecastResult> {
        // This is the daily entry point: it reads the cached entry first and lets
        // fetchSummaryCached choose the source.
        return queryPagesForSummary(cacheKey).flatMap { cached ->
            fetchSummaryCached(lat, lon, cacheKey, cached)
        }
    }

    /**
     * Network load of daily data, with the same io and main-thread split as the other loaders.
     */
    fun getSummary(lat: String, lon: String, cacheKey: String): Observable<ForecastResult> {
        return remoteSource.getDaily(lat, lon)
            .map(::parseSummary)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { buildSummaryCache(cacheKey, it) }
            .doOnError(::onSummaryLoadError)
    }

    /**
     * Persists the current daily state under a non-empty key when data is present.
     */
    fun saveSummary(key: String) {
        if (key.isNotEmpty()) {
            summaryState.value?.data?.let { data ->
                CacheStore.rxFacade.putObjectAsync(StringDecoder.decode(byteArrayOf(), 220) + key, data)
                    .subscribeBy(onSuccess = { })
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Clear                                                              */
    /* ------------------------------------------------------------------ */

    fun clearAll() {
        // Resets the realtime, hourly and daily states to Error resources.
        pagesState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 154))
        detailState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 168))
        summaryState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 73))
    }

    /* ------------------------------------------------------------------ */
    /*  Internal helpers                                                   */
    /* ------------------------------------------------------------------ */

    private fun fetchPagesCached(
        lat: String, lon: String, cacheKey: String, cached: KvEntry
    ): Observable<RealtimeWeather> {
        // The entry is used only if its key and text are non-empty and it is younger than
        // CACHE_TIME_MS. For example, an entry written 90 minutes ago gives 5,400,000 < 7,200,000,
        // so it is served from cache. One written 3 hours ago gives 10,800,000, which fails the
        // check and triggers a network load.
        return if (!cached.key.isNullOrEmpty() && !cached.text.isNullOrEmpty() &&
            System.currentTimeMillis() - cached.updatedAt < CACHE_TIME_MS
        ) {
            // The JSON is parsed when this branch is built, before subscription. Subscribing posts
            // Loading, and the parsed value then becomes Success on the main thread.
            Observable.just(fromJson(cached.text, RealtimeWeather::class.java)!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { pagesState.postValue(Resource.Loading()) }
                .doOnNext { pagesState.value = Resource.Success(it) }
                .doOnError { pagesState.value = Resource.Error(decryptString(byteArrayOf(), 74)) }
        } else {
            // A missing or stale entry goes to the network, whose success path also rewrites the
            // cache.
            fetchPages(lat, lon, cacheKey)
        }
    }

    private fun fetchDetailCached(
        lat: String, lon: String, cacheKey: String, cached: KvEntry
    ): Observable<WeatherForecast> {
        return if (!cached.key.isNullOrEmpty() && !cached.text.isNullOrEmpty() &&
            System.currentTimeMillis() - cached.updatedAt < CACHE_TIME_MS
        ) {
            // Cached hourly data is deserialised into WeatherForecast. Subscription posts Loading,
            // and the value is then published as Success.
            Observable.just(fromJson(cached.text, WeatherForecast::class.java)!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { detailState.postValue(Resource.Loading()) }
                .doOnNext { detailState.value = Resource.Success(it) }
                .doOnError { detailState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 42)) }
        } else {
            // A stale or missing hourly entry falls back to getDetail.
            getDetail(lat, lon, cacheKey)
        }
    }

    private fun fetchBookCached(
        lat: String, lon: String, cacheKey: String, cached: KvEntry
    ): Observable<WeatherSummary> {
        return if (!cached.key.isNullOrEmpty() && !cached.text.isNullOrEmpty() &&
            System.currentTimeMillis() - cached.updatedAt < CACHE_TIME_MS
        ) {
            // The cached minutely value is published as Success directly, without a Loading step
            // on subscribe.
            Observable.just(fromJson(cached.text, WeatherSummary::class.java)!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { bookState.value = Resource.Success(it) }
                .doOnError { bookState.value = Resource.Error(decryptString(byteArrayOf(), 103)) }
        } else {
            fetchBook(lat, lon, cacheKey)
        }
    }

    private fun fetchSummaryCached(
        lat: String, lon: String, cacheKey: String, cached: KvEntry
    ): Observable<ForecastResult> {
        return if (!cached.key.isNullOrEmpty() && !cached.text.isNullOrEmpty() &&
            System.currentTimeMillis() - cached.updatedAt < CACHE_TIME_MS
        ) {
            // Cached daily data follows the same Loading-then-Success sequence as the realtime and
            // hourly branches.
            Observable.just(fromJson(cached.text, ForecastResult::class.java)!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { summaryState.postValue(Resource.Loading()) }
                .doOnNext { summaryState.value = Resource.Success(it) }
                .doOnError { summaryState.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 231)) }
        } else {
            getSummary(lat, lon, cacheKey)
        }
    }

    private fun cachePages(cacheKey: String, result: RealtimeWeather) {
        // The state is set before saving because savePages persists the state's current data, not
        // the argument.
        pagesState.value = Resource.Success(result)
        savePages(cacheKey)
    }

    private fun buildDetailCache(cacheKey: String, result: WeatherForecast) {
        // Sets the state first so that saveDetail finds the new result to persist.
        detailState.value = Resource.Success(result)
        saveDetail(cacheKey)
    }

    private fun buildBookCache(cacheKey: String, result: WeatherSummary) {
        // The same order as the other builders: publish first, then persist what was published.
        bookState.value = Resource.Success(result)
        saveBook(cacheKey)
    }

    private fun buildSummaryCache(cacheKey: String, result: ForecastResult) {
        // Publishes the daily result, then persists it from the state.
        summaryState.value = Resource.Success(result)
        saveSummary(cacheKey)
    }

    /* ---------- Parsers ---------- */

    private fun parsePages(body: RealtimeList<RealtimeWeather>): RealtimeWeather {
        // Both the envelope status and the inner result status must match their decoded values. A
        // null result or either mismatch falls through to the RuntimeException, which the stream
        // carries to onPagesLoadError.
        if (body.status == decryptString(byteArrayOf(), 79)) {
            val result = body.result?.value
            if (result?.status == StringDecoder.decode(byteArrayOf(), 254)) {
                // Copies the envelope's server time onto the returned result.
                result.serverTime = body.serverTime
                return result
            }
        }
        throw RuntimeException()
    }

    private fun parseDetail(body: HourlyList<WeatherForecast>): WeatherForecast {
        if (body.status == decryptString(byteArrayOf(), 130)) {
            // Checks the hourly payload the same way as the realtime one and also stamps it with
            // the envelope's server time.
            val result = body.result?.hourly
            if (result?.status == decryptString(byteArrayOf(), 201)) {
                result.serverTime = body.serverTime
                return result
            }
        }
        throw RuntimeException()
    }

    private fun parseBook(body: RealtimeItemList<WeatherSummary>): WeatherSummary {
        if (body.status == StringDecoder.decode(byteArrayOf(), 123)) {
            val result = body.result?.minutely
            // Unlike the realtime and hourly parsers, this returns the minutely result without
            // copying a server time.
            if (result?.status == decryptString(byteArrayOf(), 233)) return result
        }
        throw RuntimeException()
    }

    private fun parseSummary(body: DailyHolderList<ForecastResult>): ForecastResult {
        if (body.status == StringDecoder.decode(byteArrayOf(), 124)) {
            val result = body.result?.value
            // Returns the daily result unchanged when both statuses match; otherwise it throws
            // below.
            if (result?.status == StringDecoder.decode(byteArrayOf(), 192)) return result
        }
        throw RuntimeException()
    }

    /* ---------- Error handlers ---------- */

    private fun onPagesLoadError(e: Throwable) {
        // The throwable is not inspected; the state only receives an Error resource with a decoded
        // string.
        pagesState.value = Resource.Error(decryptString(byteArrayOf(), 227))
    }

    private fun onDetailError(e: Throwable) {
        // Any hourly load or parse failure replaces the hourly state with an Error resource.
        detailState.value = Resource.Error(decryptString(byteArrayOf(), 56))
    }

    private fun onBookLoadError(e: Throwable) {
        // Any minutely failure sets the minutely state to an Error resource.
        bookState.value = Resource.Error(decryptString(byteArrayOf(), 169))
    }

    private fun onSummaryLoadError(e: Throwable) {
        // Any daily failure sets the daily state to an Error resource.
        summaryState.value = Resource.Error(decryptString(byteArrayOf(), 149))
    }
}
