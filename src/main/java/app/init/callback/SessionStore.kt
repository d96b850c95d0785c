package app.init.callback

import androidx.lifecycle.MutableLiveData
import app.init.model.ResultInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The session values the app start forwards (ActivityHelper) and the request headers read. */
object SessionStore {
    @JvmStatic
    val instance: SessionStore get() = this

    val selectionLiveData = MutableLiveData<ResultInfo>()
    val statusLiveData = MutableLiveData<String>()
    val primaryFlow = MutableStateFlow("")
    val secondaryFlow = MutableStateFlow("")

    val primary: String get() = primaryFlow.value
    val secondary: String get() = secondaryFlow.value

    fun getStatus(): String = statusLiveData.value ?: ""
}
