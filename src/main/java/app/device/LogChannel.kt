package app.device

import android.util.Log

/** Log channels of the ad code; each writes under "<channel>-<tag>". */
enum class LogChannel {
    DEFAULT, AD, ADAPTER;

    fun log(tag: String, msg: String) { Log.d("$name-$tag", msg) }
    fun d(tag: String, msg: String) { Log.d("$name-$tag", msg) }
    fun i(tag: String, msg: String) { Log.i("$name-$tag", msg) }
}
