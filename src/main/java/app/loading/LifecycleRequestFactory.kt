/*
 * Rejects any requested class that is neither LoadingViewModel nor a supertype of it; otherwise
 * returns a new LoadingViewModel built on a fresh ScoreProvider.
 */
package app.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.verify.ScoreProvider
import com.tk.pws.StringDecoder

class LifecycleRequestFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 116))
        }

        return LoadingViewModel(ScoreProvider()) as T
    }
}
