/*
 * Wraps one RecycledFile in a ValueHolder and hands it to a new EntryCheckTask each time
 * createProvider is called.
 */
package app.binding.transform.provider.impl

import app.binding.transform.provider.BindingProvider
import app.binding.transform.provider.Task
import app.binding.transform.provider.Task.ValueHolder
import app.recycle.data.model.RecycledFile

class CheckTaskProvider(
    private val entry: RecycledFile
) : BindingProvider {

    override fun createProvider(): Task {
        return EntryCheckTask(ValueHolder(entry))
    }
}
