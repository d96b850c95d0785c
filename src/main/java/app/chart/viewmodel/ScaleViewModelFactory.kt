/*
 * Builds this package's view models with their no-argument constructors. It picks the first branch
 * whose class is the requested class or a subclass of it. Classes with no match throw
 * IllegalArgumentException that names the class.
 */
package app.chart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringDecoder

class ScaleViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Order matters: a request for ViewModel itself matches this first branch and returns
            // an IntStateHolder.
            modelClass.isAssignableFrom(IntStateHolder::class.java) -> IntStateHolder()
            modelClass.isAssignableFrom(LoadingViewModel::class.java) -> LoadingViewModel()
            modelClass.isAssignableFrom(LocalizedStrings::class.java) -> LocalizedStrings()
            modelClass.isAssignableFrom(AbstractRecyclerFragment::class.java) -> AbstractRecyclerFragment()
            modelClass.isAssignableFrom(BooleanStateHolder::class.java) -> BooleanStateHolder()
            modelClass.isAssignableFrom(BooleanStateHolder::class.java) -> BooleanStateHolder()
            modelClass.isAssignableFrom(CartViewModel::class.java) -> CartViewModel()
            modelClass.isAssignableFrom(DaysEventViewModel::class.java) -> DaysEventViewModel()
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 107) + modelClass.name)
        } as T
    }
}
