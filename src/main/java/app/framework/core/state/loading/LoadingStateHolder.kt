package app.framework.core.state.loading

import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tk.pws.StringDecoder
import java.util.ArrayList

class LoadingStateHolder private constructor() {
    // These collections are created but never kept
    init {
        ArrayList<Any>()
        ArraySet<Any>()
        ArraySet<Any>()
    }

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val loading: LiveData<Boolean> = mutableLoading

    companion object {
        private val lazyInstance: Lazy<LoadingStateHolder> = lazy { LoadingStateHolder() }

        val instance: LoadingStateHolder by lazyInstance

        @JvmStatic
        fun get(): LoadingStateHolder = instance

        // Runs the string decoder once when the class is loaded; the result is not kept
        init {
            StringDecoder.decrypt(byteArrayOf(), 215)
        }
    }
}
