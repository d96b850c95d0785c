/*
 * Exposes the repository's observed entry lists to the UI and runs writes on the IO dispatcher
 * inside viewModelScope, so pending writes end with the view model. getEntriesByKey picks one of
 * the two filtered lists by comparing a key with a decoded constant. The nested factory builds the
 * view model around a given repository.
 */
package app.entry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.recycle.data.model.RecycledFile
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EntryViewModel(private val repository: EntryRepository) : BaseViewModel() {

    val allEntries: LiveData<List<RecycledFile>> = repository.getAllEntries
    val primaryEntries: LiveData<List<RecycledFile>> = repository.getPrimaryEntries
    val secondaryEntries: LiveData<List<RecycledFile>> = repository.getSecondaryEntries

    fun insert(entry: RecycledFile) {
        // The Boolean from insert is dropped, so the caller never learns whether a row was
        // written.
        viewModelScope.launch(Dispatchers.IO) { repository.insert(entry) }
    }

    suspend fun deleteEntry(entry: RecycledFile) {
        viewModelScope.launch(Dispatchers.IO) { repository.delete(entry) }
    }

    fun clearAll(entry: RecycledFile) {
        viewModelScope.launch(Dispatchers.IO) { repository.deleteAll() }
    }

    fun getEntriesByKey(key: String = StringDecoder.decode(byteArrayOf(),241)): LiveData<List<RecycledFile>> {
        // Only a key equal to this decoded constant selects secondaryEntries; every other key gets
        // primaryEntries.
        return if (key == StringDecoder.decode(byteArrayOf(),186)) secondaryEntries else primaryEntries
    }

    class EntryViewModelFactory(private val repository: EntryRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds an EntryViewModel whatever modelClass asks for, cast to T.
            return EntryViewModel(repository) as T
        }
    }
}
