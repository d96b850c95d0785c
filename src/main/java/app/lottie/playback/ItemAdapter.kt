/*
 * Factory for ViewModelProvider that builds a new AnimationViewModel when asked for that class or
 * a supertype of it, and throws IllegalArgumentException for any other class.
 */
package app.lottie.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringDecoder as DecryptKt

class ItemAdapter : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AnimationViewModel::class.java)) {
            return AnimationViewModel() as T
        }
        throw IllegalArgumentException(DecryptKt.decrypt(byteArrayOf(), 32))
    }
}
