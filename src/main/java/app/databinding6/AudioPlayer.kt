/*
 * Plays raw audio resources through one MediaPlayer that follows a lifecycle owner. The
 * constructor registers it as an observer, so the owner's pause, resume and destroy events pause,
 * resume and release playback. playResource releases any earlier player before creating a new one,
 * and it sends completion to completionCallback. The player field is the only shared state: while
 * it is null, every control call does nothing. playResource and togglePlayback return the instance
 * so calls can be chained.
 */
package app.databinding6

import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.context2.AppLogger
import app.context2.FragmentUtils
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class AudioPlayer(
    owner: LifecycleOwner
) : DefaultLifecycleObserver {

    private val app = FragmentUtils.getAppContext()
    private var player: MediaPlayer? = null
    /**
     * Read when playback finishes, not when the listener is attached, so a callback assigned after
     * playResource still runs.
     */
    var completionCallback: () -> Unit = {}

    init {
        owner.lifecycle.addObserver(this)
    }

    fun resume() {
        // A null player also passes this check, but the let below then skips it.
        if (player?.isPlaying != true) {
            player?.let {
                it.seekTo(it.currentPosition)
                it.start()
            }
        }
    }

    /**
     * MediaPlayer.create returns null if it fails, which leaves player null. Exceptions are logged
     * and not rethrown, and the instance is returned either way.
     */
    fun playResource(@RawRes rawId: Int): AudioPlayer {
        try {
            /**
             * 停止并释放资源
             */
            release()

            /**
             * 从资源文件创建 MediaPlayer 实例
             */
            player = MediaPlayer.create(app, rawId)?.apply {
                // The listener captures rawId, so the log names the resource that finished before
                // the callback runs.
                setOnCompletionListener {
                    AppLogger.logWarning(decryptString(byteArrayOf(), 95) + rawId)
                    this@AudioPlayer.completionCallback.invoke()
                }
            }

        } catch (e: Exception) {
            AppLogger.logVerbose(decryptString(byteArrayOf(), 195) + e)
        }
        return this
    }

    fun pause() {
        if (player?.isPlaying == true) {
            player?.pause()
        }
    }

    /**
     * Frees the player when the owner is destroyed, so it is not kept beyond the owner's life.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resume()
    }

    /**
     * Stops, resets and releases the player in that order, then clears the field. A second call
     * finds null and does nothing.
     */
    fun release() {
        player?.apply {
            stop()
            reset()
            release()
        }
        player = null
    }

    /**
     * Pauses if playing and starts otherwise. Start resumes from the paused position.
     */
    fun togglePlayback(): AudioPlayer {
        try {
            if (player?.isPlaying == true) {
                player?.pause()
            } else {
                player?.start()
            }
        } catch (e: Exception) {
            AppLogger.logVerbose(StringDecoder.decode(byteArrayOf(), 106) + e)
        }
        return this
    }

}
