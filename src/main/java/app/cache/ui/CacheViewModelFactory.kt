/*
 * Builds a DownloadViewModel for ViewModelProvider when the requested class accepts one, and
 * throws IllegalArgumentException for any other class.
 */
package app.cache.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString

@Suppress("UNCHECKED_CAST")
class CacheViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
            return DownloadViewModel() as T
        }
        throw IllegalArgumentException(decryptString(byteArrayOf(), 202))
    }
}
