package app.analytics.session

import com.tencent.mmkv.MMKV

/** How many times the app process has started, and whether the user counts as activated. */
object AppSession {
    private const val KEY_LAUNCHES = "app_launch_count"
    private const val KEY_ACTIVATED = "app_activated"
    private val launches: Int by lazy {
        val kv = MMKV.defaultMMKV()
        (kv.decodeInt(KEY_LAUNCHES, 0) + 1).also { kv.encode(KEY_LAUNCHES, it) }
    }

    /** This process's start counted once. */
    @JvmStatic fun launchCount(): Int = launches
    @JvmStatic fun setActivated(activated: Boolean) { MMKV.defaultMMKV().encode(KEY_ACTIVATED, activated) }
    @JvmStatic fun isActivated(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_ACTIVATED, false)
}
