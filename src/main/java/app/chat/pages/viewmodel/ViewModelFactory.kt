/*
 * Creates PagedListViewModel instances for ViewModelProvider, giving each one a new PluginFetcher.
 */
package app.chat.pages.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ixdaro.loader.PluginFetcher
import com.tk.pws.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any requested class that PagedListViewModel cannot
        // be assigned to.
        require(modelClass.isAssignableFrom(PagedListViewModel::class.java)) {
            StringDecoder.decode(byteArrayOf(), 160)
        }
        return PagedListViewModel(PluginFetcher()) as T
    }
}
