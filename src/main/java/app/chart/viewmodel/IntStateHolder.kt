/*
 * Holds one observable integer state, with constants naming its on and off values.
 */
package app.chart.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

class IntStateHolder : BaseViewModel() {
    companion object {
        const val STATE_ON = 1
        const val STATE_OFF = 0
    }

    val liveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Accepts any integer, not only the two constants.
     */
    fun setState(state: Int) {
        liveData.value = state
    }
}
