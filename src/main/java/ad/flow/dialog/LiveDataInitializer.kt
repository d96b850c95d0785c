/*
 * Supplies liveData's lazy initial value, a MutableLiveData holding false.
 */
package ad.flow.dialog

import androidx.lifecycle.MutableLiveData

internal object LiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
