package app.ui.list.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.model.ParcelableStringPair
import app.base.BaseViewModel
import app.core.model.ApiResponse
import app.ixdaro.loader.IxdaRoLoader

/** The tab pages of a content category: the list of pairs for the category's level. */
class ListViewModel : BaseViewModel() {

  private val loader = IxdaRoLoader()

  val pages = MutableLiveData<ApiResponse<List<ParcelableStringPair>>>()

  fun loadPage(level: Int) {
    launch { pages.value = loader.fetchCachedList(level) }
  }
}
