/*
 * Holds one observable boolean flag that observers of this view model can watch.
 */
package app.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

class BooleanStateHolder : BaseViewModel() {
    val liveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Reads as false until a value has been set.
     */
    fun isEnabled(): Boolean = liveData.value ?: false

    fun setEnabled(boolean: Boolean) {
        liveData.value = boolean
    }
}
