/*
 * Sets and watches the music stream volume. setVolume scales a fraction from 0 to 1 onto the
 * stream's step range. As a lifecycle observer, the class registers a content observer on all
 * system settings in onStart and unregisters it in onDestroy. Each settings change in between
 * reports the current volume, as a percentage, to the listener on the main thread. The listener
 * does nothing until setVolumeListener replaces it.
 */
package app.haptics.feedback

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

class VolumeController(val context: Context) : DefaultLifecycleObserver {

    private val audioManager =
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 144)) as AudioManager

    /**
     * Read once at construction, and used by both setVolume and the percentage calculation.
     */
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * For example, with a maximum of 15, a volume of 0.5 gives 7.5, which rounds to 8 steps.
     */
    fun setVolume(volume: Float = 1f) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (maxVolume * volume).roundToInt(),
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )

        AppLogger.infoLegacy(
            StringDecoder.decode(byteArrayOf(), 195),
            StringDecoder.decode(byteArrayOf(), 67) + maxVolume + decryptString(byteArrayOf(), 51) + (maxVolume * volume) + StringDecoder.decode(byteArrayOf(), 87) + (maxVolume * volume).roundToInt(),
        )
    }

    /**
     * Lazy, so the same observer instance is registered in onStart and unregistered in onDestroy.
     */
    private val observer = lazy { VolumeObserver() }

    private var volumeListener: (vol: Int) -> Unit = {}

    fun setVolumeListener(volumeListener: (vol: Int) -> Unit) {
        this.volumeListener = volumeListener
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context.contentResolver.unregisterContentObserver(observer.value)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Passing true also notifies on descendant URIs, so a change to any system setting
        // triggers onChange, not only volume changes.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            observer.value
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Runs on the main looper, so the listener is called on the main thread.
     */
    inner class VolumeObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * Callback method invoked when a change occurs in the content
         *
         * @param selfChange a boolean indicating whether the change was self-initiated
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            // Float division; for example, current 8 of max 15 gives about 53.3, which is passed
            // on as 53.
            val vol = (getCurrentVolume() / getMaxVolume()) * 100
            volumeListener(vol.roundToInt())

            AppLogger.infoLegacy(
                decryptString(byteArrayOf(), 199),
                StringDecoder.decode(byteArrayOf(), 50) + selfChange + StringDecoder.decode(byteArrayOf(), 64) + maxVolume + decryptString(byteArrayOf(), 58) + getCurrentVolume() + decryptString(byteArrayOf(), 206) + vol,
            )
        }
    }

    fun getMaxVolume(): Float {
        return maxVolume.toFloat()
    }

    fun getCurrentVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    companion object {
        private val TAG =
            decryptString(byteArrayOf(), 136)
        private val KEY = StringDecoder.decode(
            byteArrayOf(), 2
        )
    }
}
