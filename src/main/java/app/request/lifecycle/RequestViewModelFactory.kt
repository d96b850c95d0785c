/*
 * Supplies SpeedTestViewModel: a requested class that is neither SpeedTestViewModel nor a
 * supertype of it raises IllegalArgumentException, otherwise a fresh instance is returned.
 */
package app.request.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringDecoder

class RequestViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(SpeedTestViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 201))
        }

        return SpeedTestViewModel() as T
    }
}
