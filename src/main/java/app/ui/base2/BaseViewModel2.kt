/*
 * ViewModel base that exposes a busy flag and a TextState loading state as LiveData; showLoading
 * and hideLoading write a visible state with text or a hidden state.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.TextState
import kotlinx.coroutines.CoroutineScope

/**
 * 基础ViewModel类
 */
abstract class BaseViewModel2 : BaseViewModel() {
    val busy = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<TextState>()
    /**
     * This is the viewModelScope, so its coroutines are cancelled when the ViewModel is cleared.
     */
    val scope: CoroutineScope by lazy { viewModelScope}
    /**
     * 显示加载状态
     */
    fun showLoading(message: String = "") {
        // LiveData.value may only be set on the main thread, so showLoading and hideLoading must
        // be called from there.
        resultState.value = TextState(visible = true, text = message)
    }

    /**
     * 隐藏加载状态
     */
    fun hideLoading() {
        resultState.value = TextState(visible = false)
    }
}
