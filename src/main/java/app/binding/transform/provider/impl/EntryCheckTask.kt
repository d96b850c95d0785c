/*
 * Checks a recycled entry against a media source chosen by its MIME type and removes its cache
 * record when that source reports the original path as existing. Unlike the other tasks, it does
 * this work on the calling thread before returning true.
 */
package app.binding.transform.provider.impl

import app.context.AppContext
import app.binding.transform.provider.Task
import app.binding.transform.provider.Task.ValueHolder
import app.recycle.data.model.RecycledFile
import app.data.source2.ImageStore
import app.data.source2.MediaStoreVideoSource
import app.ui.util.CacheDatabase
import app.codec2.decryptString

class EntryCheckTask
    constructor(private val entry: ValueHolder) : Task {
    companion object {
        @JvmField
        val logTag =
            decryptString(
                byteArrayOf(), 35
            )
    }

    override fun execute(): Boolean {
        val value = entry.value
        if (value is RecycledFile) {
            // The second-prefix check runs first, so an entry matching both checks goes to
            // ImageStore, and an entry matching neither is left untouched.
            if (value.isMimeTypeSecondPrefixed()) {
                val exists = ImageStore().exists2(AppContext.getAppContext(), value.originalPath!!)
                if (exists) {
                    CacheDatabase.getInstance().delete(value)
                }
            } else if (value.isMimeTypeFirstPrefixed()) {
                val exists = MediaStoreVideoSource().exists2(AppContext.getAppContext(), value.originalPath!!)
                if (exists) {
                    CacheDatabase.getInstance().delete(value)
                }
            }
        }
        return true
    }
}
