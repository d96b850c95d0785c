/*
 * Turns StatusHolder's Boolean status into a Dimension whose width is 1 for true and 0 for false.
 * It offers this as a one-off snapshot and as LiveData that follows the status.
 */
package app.service.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.binding.feature.state.Dimension
import app.binding.feature.state.ViewModelState
import app.navigation.AccessState
import app.status.StatusHolder
import com.didi.drouter.annotation.Service

@Service(function = [ViewModelState::class], cache = 2)
class EyeStateProvider : ViewModelState {

    override fun getDimension(): Dimension? {
        // Returns null while the status LiveData holds no value yet.
        val currentStatus = StatusHolder.getLiveStatus().value ?: return null
        return Dimension().apply {
            width= if (currentStatus) 1 else 0
        }
    }

    override fun getDimensions(): LiveData<Dimension> {
        // switchMap builds a fresh LiveData for each status change.
        return Transformations.switchMap(
            StatusHolder.getLiveStatus(),
            ::createStateLiveData
        )
    }

    override fun isReady(): Boolean = AccessState.isPremium()

    /**
     * The status argument is ignored and the current value is re-read. The !! expects a status to
     * be present by the time this runs.
     */
    private fun createStateLiveData(status: Boolean?): LiveData<Dimension> {
        return MutableLiveData<Dimension>().apply {
            value = getDimension()!!
        }
    }

}
