package app.config

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** When the trial started: the first time it is asked for, kept from then on. */
object TrialClock {
    private const val KEY = "trial_start_time"

    fun loadStartTime(): Single<Long> = Single.fromCallable {
        val kv = MMKV.defaultMMKV()
        kv.decodeLong(KEY, 0L).takeIf { it > 0L } ?: System.currentTimeMillis().also { kv.encode(KEY, it) }
    }
}
