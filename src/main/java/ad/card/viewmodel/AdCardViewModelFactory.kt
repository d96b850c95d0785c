/*
 * Builds AdCardViewModel for ViewModelProvider and throws IllegalArgumentException for any other
 * requested class.
 */
package ad.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringDecoder

class AdCardViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype such as ViewModel also passes this check.
        if (modelClass.isAssignableFrom(AdCardViewModel::class.java)) {
            return AdCardViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 224))
    }
}
