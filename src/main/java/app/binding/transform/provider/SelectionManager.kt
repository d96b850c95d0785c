/*
 * Keeps the current selection of RecycledFile entries in a LiveData list. Every change copies the
 * current value, edits the copy and posts it, so observers always get a new list rather than a
 * mutated one. Posting hands the value to the main thread, which delivers it later. runCleanup
 * passes a provider task to a new SerialExecutor.
 */
package app.binding.transform.provider

import androidx.lifecycle.MutableLiveData
import app.binding.transform.provider.impl.BindingProviderImpl
import app.codec2.decryptString
import app.recycle.data.model.RecycledFile

class SelectionManager {
    val selectedItems = MutableLiveData<List<RecycledFile>>()

    fun removeItem(item: RecycledFile) {
        val mutableList = mutableListOf<RecycledFile>()
        selectedItems.value?.let {
            mutableList.addAll(it)
        }

        // remove drops only the first equal element, so any duplicates already in the selection
        // stay.
        if (mutableList.contains(item)) {
            mutableList.remove(item)
        }

        selectedItems.postValue(mutableList)
    }

    fun toggleItem(item: RecycledFile) {
        val mutableList = arrayListOf<RecycledFile>()

        selectedItems.value?.let {
            mutableList.addAll(it)
        }

        // Equality decides membership, so an equal but distinct RecycledFile counts as the same
        // item.
        if (!mutableList.contains(item)) {
            mutableList.add(item)
        } else {
            mutableList.remove(item)
        }

        selectedItems.postValue(mutableList)
    }

    fun clearSelection() {
        selectedItems.postValue(mutableListOf())
    }

    /**
     * In remove mode, removeAll drops every equal occurrence of each given item. In add mode, each
     * item is added once, even if it repeats within items. Example: selection [a] with items [b,
     * b, a] in add mode posts [a, b].
     */
    fun updateItems(items: List<RecycledFile>, isRemoveMode: Boolean) {
        val mutableList = mutableListOf<RecycledFile>()
        
        // Get current selection
        selectedItems.value?.let {
            mutableList.addAll(it)
        }
        
        if (isRemoveMode) {
            // Remove the items from selection
            mutableList.removeAll(items)
        } else {
            // Add the items to selection (avoid duplicates)
            for (item in items) {
                if (!mutableList.contains(item)) {
                    mutableList.add(item)
                }
            }
        }
        
        selectedItems.postValue(mutableList)
    }
    
    fun runCleanup() {
        // A new executor starts with an empty queue and is active, so the task runs at once on the
        // calling thread, before execute returns.
        val serialExecutor = SerialExecutor.create()
        val bindingProvider = BindingProviderImpl()
        serialExecutor.execute(bindingProvider.createProvider())
    }
    
    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 65)
        val instance by lazy(LazyThreadSafetyMode.NONE) { SelectionManager() }
    }
}
