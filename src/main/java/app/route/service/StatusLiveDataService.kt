/*
 * Passes a selected ItemInfo and an Int count to lifecycle-aware observers through LiveData,
 * exposed as a LifecycleCallbacks service through DRouter's @Service annotation.
 */
package app.route.service

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.binding.core.contract.callback.LifecycleCallbacks
import app.binding.core.model.ItemInfo
import com.didi.drouter.annotation.Service

@Service(
    function = [LifecycleCallbacks::class],
    cache = 2
)
class StatusLiveDataService : LifecycleCallbacks {

    private val itemInfoData: MutableLiveData<ItemInfo> = MutableLiveData()
    private val numericCodeData: MutableLiveData<Int> = MutableLiveData()

    override fun observeCount(owner: LifecycleOwner, function: (Int) -> Unit) {
        // Observers are dropped automatically when the owner is destroyed and receive values only
        // while it is active.
        numericCodeData.observe(owner) {
            function.invoke(it)
        }
    }

     override fun select(item: ItemInfo) {
        // postValue may be called from any thread and delivers on the main thread; if values are
        // posted quickly, only the latest is delivered.
        itemInfoData.postValue(item)
    }

     override fun observeItem(owner: LifecycleOwner, function: (ItemInfo) -> Unit) {
         itemInfoData.observe(owner) {
             function.invoke(it)
         }
     }
 }
