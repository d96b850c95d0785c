package app.items.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.verify.ConfigHolder
import com.tk.pws.StringDecoder

class ItemViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ItemListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ItemListViewModel(ConfigHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 11))
    }
}
