/*
 * Holds one process-wide selection state for the page opened next, read back with getCurrentPage.
 */
package app.ui.util

import app.library.model.RecycleSelectionState
import app.router.Router2
import com.tk.pws.StringDecoder

object PageRouter {
  private var currentPage: RecycleSelectionState? = null

  fun setCurrentPage(page: RecycleSelectionState?) {
    currentPage = page
  }

  fun getCurrentPage(): RecycleSelectionState? {
    return currentPage
  }

  fun setAndNavigate(page: RecycleSelectionState) {
    // The state is stored before routing so it is already set when the route opens.
    setCurrentPage(page)
    Router2.instance().route(StringDecoder.decode(byteArrayOf(), 189)).navigation()
  }

  fun clearCurrentPage() {
    currentPage = null
  }
}
