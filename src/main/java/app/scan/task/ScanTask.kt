/*
 * Abstract scanner contract; scanAndDelete runs scan and deletes every delivered item at once,
 * discarding both Boolean results.
 */
package app.scan.task

import app.core.model.MenuItem
import io.reactivex.rxjava3.functions.Consumer

abstract class ScanTask {

    abstract fun scan(consumer: Consumer<MenuItem>): Boolean

    abstract fun deleteFiles(item: MenuItem): Boolean

    fun scanAndDelete() {
        this.scan { fileInfo: MenuItem ->
            this.deleteFiles(fileInfo)
        }
    }

    abstract fun getName(): String

    abstract fun stop()
}
