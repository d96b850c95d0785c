package app.dispatch

import app.util.http.RetrofitFactory
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Queues report lines ([QueryParams]) and sends them to [Api] on the dispatch thread: a full batch signals
 * [ChannelLogger], otherwise [DelayedResetTask] flushes a second after the last line; [PendingProcessor] sends.
 */
object Reporter {

    interface Api {
        @GET(".")
        suspend fun report(@QueryMap params: Map<String, String>): ResponseBody
    }

    private const val BATCH_SIZE = 20

    // Which of the app's servers takes the reports is not shown; the app's own API base is taken.
    private var url: String? = null
    var baseUrl: String
        get() = url ?: RetrofitFactory.createRetrofit(RetrofitFactory.defaultClient()).baseUrl().toString()
        set(value) { url = value }

    var delayedJob: Job? = null

    private val api by lazy(ServiceLookup)
    private val pending = ConcurrentLinkedQueue<QueryParams>()
    private val signals = Channel<Unit>(Channel.CONFLATED)

    init {
        DispatcherHub.mainScope.launch { ChannelLogger(signals).run() }
    }

    fun report(params: QueryParams) {
        pending.add(params)
        if (pending.size >= BATCH_SIZE) {
            signals.trySend(Unit)
        } else {
            delayedJob?.cancel()
            delayedJob = DispatcherHub.mainScope.launch { DelayedResetTask(this).run() }
        }
    }

    /** Sends what is pending: at once on the caller's thread when [now], else on the dispatch thread. */
    fun flush(now: Boolean) {
        if (now) runBlocking { processPending() } else DispatcherHub.mainScope.launch { PendingProcessor().run() }
    }

    suspend fun processPending() {
        while (true) {
            val params = pending.poll() ?: return
            // a line that fails stays queued for the next flush
            runCatching { api.report(params.asMap()) }.onFailure {
                pending.add(params)
                return
            }
        }
    }
}
