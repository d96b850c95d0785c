package ad.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.request.ItemRegistry
import app.error.CachedValue
import app.util.function.SingleConsumer
import app.ads.request.config.slot.DeviceInfo
import app.ads.core.session.logging.AdLogger
import app.ads.core.session.timing.clock.ElapsedClock
import app.ads.core.session.timing.clock.tracker.SessionTimer
import app.ads.core.session.ui.ViewUtils
import app.errors.CacheStore
import com.tk.pws.StringCipher
import app.util.logging.log
import app.util.logging.logEvent
import app.storage.kv.KeyValueStore
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class SessionController private constructor() :
    CachedValue<AdContainer>(),
    AdContainer {

    // Lazily initialized singleton instance
    companion object {

        private val instanceLazy: Lazy<SessionController> = lazy { SessionController() }

        fun getInstance(): SessionController = instanceLazy.value

        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 143)
    }


    // deviceInfo holds information about session
    private var deviceInfo: DeviceInfo = EmptyAppInfo()

    // Holds the state of the flag, which mirrors whether
    // the session is enabled or disabled.
    private val flagState: CacheStore<Boolean> = CacheStore()

    // Variable to store the current page index.
    private var pageIndex: Int = 0

    // CacheStore used to store whether the device info has been set.
    private val readyFlag: CacheStore<Boolean> = CacheStore()

    // Duration of the session in minutes; 0 until set or loaded from storage.
    private var duration: Long = 0

    // Flag to indicate if the session is marked, default is false.
    private var flagged: Boolean = false

    // Consumer that accepts a Boolean, used to represent debug mode.
    // It's nullable because it can be null if no debug consumer is set.
    private var debugFlow: SingleConsumer<Boolean>? = null

    // Holds Unit until the session is marked done.
    private val readyFlow: MutableStateFlow<Any> = MutableStateFlow(Unit)

    // Flag to indicate whether the session is enabled, default is true.
    private var enabled = true

    // Default is 1.
    private var retries = 1

    // Default is 1.
    private var count: Int = 1

    // Default is 1000.
    private var timeout: Long = 1000

    // A `LiveData` object that mirrors the ready flag.
    // `dataLazy` is a lazy-initialized property, so it will be created only when accessed.
    private val dataLazy: Lazy<MutableLiveData<Boolean>> = lazy {

        // Creating a MutableLiveData object with an initial value of false.
        // LiveData allows observers to be notified when the data changes.
        val data: MutableLiveData<Boolean> = MutableLiveData(false)

        // Collecting the ready flag asynchronously and emitting each value to `data`.
        getScope().launch {
            runCatching {
                readyFlag.observe().flow().collect { data.value = it }
            }
        }

        // Returning the LiveData object to allow it to be observed.
        data
    }

    // Stores additional notes or comments related to the session.
    private var note: String =""

    // Label for the session or related data.
    private var label: String = StringDecoder.decode(byteArrayOf(), 210)

    // Title for the session. Initially empty.
    private var title: String =""

    // Mode of operation for the session. Default mode is 1.
    private var mode: Int = 1

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getDeviceInfo(): DeviceInfo {
        return deviceInfo
    }

    fun setCount(value: Int) {
        count = value
    }

    fun setTitle(value: String) {
        ViewUtils.instance.putTitle(value)
        title = value
    }

    fun markDone() {
        readyFlow.value = true
    }

    fun isFlagged(): Boolean {
        return flagged
    }

    fun setDuration(value: Long) {
        duration = value;
        if (value > 0) {
            AdLogger.instance.log(
                StringDecoder.decode(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 71) + value + ""
            )
        }
    }

    @Deprecated("debugFlow")
    fun getDebugFlow(): SingleConsumer<Boolean>? {
        return debugFlow
    }
    fun setFlagged(value: Boolean) {
        flagged = value
    }

    @Deprecated("debugFlow")
    fun swapDebugFlow(flow: SingleConsumer<Boolean>): SingleConsumer<Boolean>? {
        val previous = debugFlow
        debugFlow = flow
        return previous
    }
    fun getLabel(): String {
        return label
    }

    // Emits the first value set after Unit, as a Boolean.
    fun observeReady(): Flow<Boolean> {
        return readyFlow.filter { it !is Unit }.take(1).map { it as Boolean }
    }

    fun setMode(value: Int) {
        if (value >= 0 && value <= 2) {
            mode = value
            return
        }

    }
    fun getTimeout(): Long {
        return timeout
    }
    fun getMode(): Int {
        return mode
    }
    fun getDisplayTitle(): String {
        return getTitleOrDefault()
    }
    fun getDuration(): Long {
        return duration
    }
    fun isEnabled(): Boolean {
        return enabled
    }

    fun setTimeout(value: Long) {
        timeout = value
    }

    fun setDurationAndPersist(value: Long) {
        setDuration(value)
        KeyValueStore.getDefault().putLong(StringCipher.decode(byteArrayOf(), 244), value.coerceAtLeast(0L))
    }
    fun getRetries(): Int {
        return retries
    }
    fun getNote(): String {
        return note
    }
    fun getData(): LiveData<Boolean> {
        return dataLazy.value
    }

    override fun getScope(): CoroutineScope {
        return value.getScope()
    }

    fun setCurrentSession(value: DeviceInfo) {
        deviceInfo = value
    }
    fun isReady(): Boolean {
        return readyFlag.peek()?.getOrNull() ?: false
    }

    fun dumpLog() {
        val items = ItemRegistry.getInstance().items

        AdLogger.instance.log(StringCipher.decode(byteArrayOf(), 47), StringCipher.decode(byteArrayOf(), 157))
        for (item in items) {
            AdLogger.instance.log(StringCipher.decode(byteArrayOf(), 61), "[${item.key}${StringCipher.decode(byteArrayOf(), 50)}${
                item.value
            })")
        }

        AdLogger.instance.log(StringCipher.decode(byteArrayOf(), 5), StringCipher.decode(byteArrayOf(), 208))
    }

    // True while the elapsed time is below the duration (in minutes), or below 24 hours if no duration above 1 is set.
    fun isWithinDuration(): Boolean {
        val elapsed = ElapsedClock.instance.elapsedMillis()
        val timeoutMillis = duration.takeIf { it > 1L }
            ?.let { TimeUnit.MINUTES.toMillis(it) }
            ?: TimeUnit.HOURS.toMillis(24)
        return elapsed < timeoutMillis
    }

    fun setEnabled(value: Boolean) {
        enabled = value
        debugFlow?.accept(value)
        flagState.set(value)
    }
    fun getTitleOrDefault(): String {
        if (title.isEmpty()) return StringDecoder.decode(byteArrayOf(), 248)
        return title
    }
    fun setRetries(value: Int) {
        retries = value
    }

    override fun createValue(): AdContainer {
        return AdSlot2()
    }
    fun setNote(value: String) {
        note = value
    }
     fun setTitleFromString(value: String) {
        this.setTitle(value) // Calling the setTitle method with the provided value
    }
     fun setPageIndex(value: Int) {
        pageIndex = value
    }

    fun setLabel(value: String) {
        label = value;
    }

    fun setDeviceInfo(info: DeviceInfo) {
        if (isReady()) {
            return
        }
        AdLogger.instance.logEvent(
            StringDecoder.decode(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 190)
        )

        deviceInfo = info

        SessionTimer.getInstance().reset()

        readyFlag.set(true)
        setActive(false)
        if (this.duration == 0L) {
            try {
                val savedDuration =
                    KeyValueStore.getDefault().getLong(StringCipher.decode(byteArrayOf(), 99), 0L)
                if (savedDuration > 0) {
                    setDuration(savedDuration)
                }
            } catch (e: Exception) {
                AdLogger.instance.error(StringDecoder.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 240), e)
            }
        }

        AdLogger.instance.logEvent(StringCipher.decode(byteArrayOf(), 97), StringCipher.decode(byteArrayOf(), 21))
    }

    fun setModeFromFlag(value: Boolean) {
        if (value) {
            setMode(1)
        } else {
            setMode(0)
        }
    }
    override fun setActive(value: Boolean) {
        this.value.setActive(value)
    }

    fun observeDebugFlag(): Flow<Boolean> {
        return readyFlag.observe().valueFlow()
    }
    fun observeFlag(): Flow<Boolean> {
        return flagState.observe().flow()
    }
    fun getCountValue(): Int {
        return count
    }

    fun getReadyFlag(): CacheStore<Boolean> {
        return readyFlag
    }

}
