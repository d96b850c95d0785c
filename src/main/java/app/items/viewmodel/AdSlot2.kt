/*
 * Returns a new ActivityTracker for every create call, whatever class is asked for.
 */
package app.items.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the result page's [ActivityTracker]. */
class AdSlot2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ActivityTracker() as T
    }
}
