/*
 * Deletes the file behind a recycled entry and removes its record from the cache database only
 * when that deletion succeeds, so the record stays for a file that could not be removed.
 */
package app.binding.transform.provider.impl

import app.helpers.FileUtils
import app.binding.transform.provider.Task
import app.binding.transform.provider.Task.ValueHolder
import app.recycle.data.model.RecycledFile
import app.ui.util.CacheDatabase
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteTask(private val entry: ValueHolder) : Task {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 106)
    }

    override fun execute(): Boolean {
        val value = entry.value
        // Any other value in the holder is ignored, and true is returned either way before the IO
        // work finishes.
        if (value is RecycledFile) {
            GlobalScope.launch(Dispatchers.IO) {
                val delete = FileUtils.delete(value.originalPath)
                if (delete) {
                    CacheDatabase.getInstance().delete(value)
                }
            }
        }
        return true
    }
}
