package app.ads.manager

import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.core.model.Resource
import app.core.model.Transformer
import app.core.model.ValueCallback2
import app.page.controller.PageResponse
import app.page.controller.Route
import app.page.model.RouteTarget
import app.page.model.StateGroup
import app.page.model.TypedTriple

class RequestManager private constructor() {

    // ============ Константы ============

    companion object {
        private val lazyInstance = lazy(::RequestManager)

        @JvmStatic
        val instance: RequestManager by lazyInstance

        const val DEFAULT_TIMEOUT_MS = 5_000L
        const val LONG_TIMEOUT_MS    = 60_000L

        @JvmField
        val DEFAULT_TAG: String = decryptString(byteArrayOf(), 185)

    }

    // ============= Состояние

    private var enabled: Boolean = false       // опция 1
    @Deprecated(
        message = "use [OpeManager.getInstance().debug]"
    )
    private var debug: Boolean = false         // опция 2: режим отладки
    private var strictMode: Boolean = false    // опция 3

    // ============= Хранилища


    private var interceptors = mutableListOf<ValueCallback2<Route<RouteTarget>>>()   // опция 4: интерсепторы


    private var filters = mutableListOf<Transformer<TypedTriple, Boolean>>()          // опция 5: фильтры


    private val hostWhitelist = mutableListOf<String>()                                // опция 6: whitelist


    private val hostBlacklist = mutableListOf<String>()                                // опция 7: blacklist


    private val ignoredUrls = mutableListOf<String>()                                  // опция 8: ignore URLs


    private val timeouts = mutableMapOf<String, Long>()                                // опция 9: таймауты на URL

    // ============ Текущий ответ

    private val activeRequest  = MutableLiveData<Resource<StateGroup>>()
    val currentRequest: StateGroup? get() = activeRequest.value?.data

    fun getActiveRequest(): MutableLiveData<Resource<StateGroup>> {
        return activeRequest
    }

    // ===============  Методы

    fun isCached(url: String): Boolean{
        return currentRequest?.isRootOf(url, 0) ?: false
    }

    fun findResponse(url: String): TypedTriple? {
        return currentRequest?.findItem(url, 0)
    }


    // ================
    //         Геттеры и сеттеры
    // ================

    /** Разрешён ли менеджер (опция 1) */
    fun isEnabled() = enabled


    /** Включить/выключить менеджер запросов (опция 1) */
    fun setEnabled(enabled: Boolean) = this.also { this.enabled = enabled }


    /** Установить режим отладки (опция 2) */
    @Deprecated(
        message = "use [OpeManager.getInstance().debug]"
    )
    fun setDebug(value: Boolean) = apply {
        debug = value
    }


    /** Флаг режима отладки */
    @Deprecated(
        message = "use [OpeManager.getInstance().debug]"
    )
    fun isDebug() = debug


    /** Включить/выключить строгий режим (опция 3) */
    fun setStrictMode(value: Boolean) = apply { strictMode = value }

    /** Строгий ли режим (опция 3) */
    fun isStrictMode() = strictMode


    /** Добавить интерсептор (опция 4) */
    fun addInterceptor(intercept: ValueCallback2<Route<RouteTarget>>) = apply { interceptors += intercept }


    /** Удалить интерсептор (опция 4) */
    fun removeInterceptor(intercept: ValueCallback2<Route<RouteTarget>>) {
        interceptors.remove(intercept)
    }


    /** Получить список интерсепторов (опция 4) */
    fun getInterceptors(): List<ValueCallback2<Route<RouteTarget>>> = interceptors


    /** Добавить фильтр (опция 5) */
    fun addFilter(filter: Transformer<TypedTriple, Boolean>) = apply { filters += filter }


    /** Удалить фильтр (опция 5) */
    fun removeFilter(filter: Transformer<TypedTriple, Boolean>) {
        filters.remove(filter)
    }


    /** Получить список фильтров (опция 5) */
    fun getFilters(): List<Transformer<TypedTriple, Boolean>> = filters


    /** Добавить хост в whitelist (опция 6) */
    fun addHostWhitelist(host: String) = apply { hostWhitelist += host }


    /** Получить whitelist хостов (опция 6) */
    fun getHostWhitelist(): List<String> = hostWhitelist


    /** Добавить хост в blacklist (опция 7) */
    fun addHostBlacklist(host: String) = apply { hostBlacklist += host }


    /** Получить blacklist хостов (опция 7) */
    fun getHostBlacklist(): List<String> = hostBlacklist


    /** Добавить URL в список игнорируемых (опция 8) */
    fun addIgnoredUrl(substring: String) = apply { ignoredUrls += substring }


    /** Получить список игнорируемых URL (опция 8) */
    fun getIgnoredUrls(): List<String> = ignoredUrls


    /** Установить таймаут в миллисекундах для URL (опция 9) */
    fun putTimeout(substring: String, millis: Long) = apply { timeouts[substring] = millis }


    /** Получить таймаут для URL или значение по умолчанию (опция 9) */
    fun getTimeout(url: String): Long = timeouts[url] ?: DEFAULT_TIMEOUT_MS

    fun getTimeoutFor(item: TypedTriple): Long = LONG_TIMEOUT_MS

    fun getActiveResponse(): MutableLiveData<Resource<PageResponse>> {
        return activeResponse
    }

    private val activeResponse   = MutableLiveData<Resource<PageResponse>>()
    val currentResponse: PageResponse? get() = activeResponse.value?.data

}
