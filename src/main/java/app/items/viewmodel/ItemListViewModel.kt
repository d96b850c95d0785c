package app.items.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.verify.ConfigHolder
import app.config.model.ParcelableStringPair
import app.core.model.ApiResponse
import app.res.launch
import app.state.holder.ConfigValue
import app.ui.base2.BaseViewModel

/**
 * The device scan: [items] gives the current connection, then every host found on its network
 * is added to [itemIds]; [onFinished]'s action runs when the scan is over.
 */
class ItemListViewModel(private val repository: ConfigHolder) : BaseViewModel() {
    val items = MutableLiveData<ApiResponse<ConfigValue>>()
    val itemIds = MutableLiveData<List<ParcelableStringPair>>()

    private val found = ArrayList<ParcelableStringPair>()
    private var finished = false
    private var finishAction: (() -> Unit)? = null

    init {
        launch { scan() }
    }

    private suspend fun scan() {
        val connection = try {
            repository.getCurrentConnection()
        } catch (e: Exception) {
            items.value = ApiResponse.fail(message = e.message)
            return
        }
        items.value = ApiResponse.success(connection)
        repository.fetchAsync(connection.ip) { host ->
            found.add(host)
            itemIds.postValue(ArrayList(found))
        }
        finished = true
        finishAction?.invoke()
    }

    fun onFinished(action: () -> Unit) {
        if (finished) action() else finishAction = action
    }
}
