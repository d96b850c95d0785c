/*
 * Builds a PermissionListViewModel with a new ItemRepository for the provider in GridFragment2,
 * and rejects any other requested class with IllegalArgumentException.
 */
package app.gallery.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ui.state.flag.msg.ItemRepository
import com.tk.pws.StringDecoder

class ViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PermissionListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PermissionListViewModel(ItemRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 125))
    }

}
