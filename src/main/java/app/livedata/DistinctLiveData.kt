/*
 * A MutableLiveData that drops any setValue equal to the current value. Its helpers register
 * observers either as given or wrapped in OnceObserver.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DistinctLiveData<T> : MutableLiveData<T> {
    constructor()

    constructor(value: T) : super(value)

    /**
     * Equality uses ==, so equal but distinct objects are dropped too. With the no-argument
     * constructor the current value starts null, so a first setValue(null) is ignored.
     */
    override fun setValue(value: T) {
        if (value == getValue()) return

        super.setValue(value)
    }

    @Deprecated(
        "no use",
        ReplaceWith("observe", "SingleObserver")
    )
    fun observeSingle(single: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if(single){
            super.observe(owner, OnceObserver(observer))
        }else{
            super.observe(owner, observer)
        }
    }

    /**
     * The observer is registered unchanged whichever way single is set; any once-behaviour comes
     * from the OnceObserver itself.
     */
    fun observeIf(single: Boolean, owner: LifecycleOwner, observer: OnceObserver<in T>) {
        if(single){
            super.observe(owner, observer)
        }else{
            super.observe(owner, observer)
        }
    }

    fun observeForeverIf(single: Boolean, observer: OnceObserver<in T>) {

        if (single) {
            super.observeForever(observer)
        } else {
            super.observeForever(observer)
        }
    }



    @Deprecated(
        "no use",
        ReplaceWith("observe", "SingleObserver")
    )
    fun observeForeverSingle(single: Boolean, observer: Observer<in T>) {
        if(single){
            super.observeForever(OnceObserver(observer))
        }else{
            super.observeForever(observer)
        }
    }
}
