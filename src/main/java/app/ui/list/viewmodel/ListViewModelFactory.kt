/*
 * Creates ListViewModel for a ViewModelProvider.
 */
package app.ui.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ListViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts supertypes such as ViewModel itself. Any other class throws,
    // naming that class.
    if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return ListViewModel() as T
    }
    throw IllegalArgumentException(modelClass.name)
  }
}
