/*
 * Supplies the lazy StateHolder lookup through ClassLoaderHelper, which may return null.
 */
package app.sdk.retry

import app.binding.core.contract.state.holder.StateHolder
import app.provider.ClassLoaderHelper

object PageModelProvider : Function0<StateHolder?> {
    override fun invoke(): StateHolder? {
        return ClassLoaderHelper.instance.getOrCreate(StateHolder::class.java)
    }
}
