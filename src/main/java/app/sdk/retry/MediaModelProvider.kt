/*
 * Supplies the lazy ContentHost lookup through ClassLoaderHelper, which may return null.
 */
package app.sdk.retry

import app.binding.core.contract.host.ContentHost
import app.provider.ClassLoaderHelper

object MediaModelProvider : Function0<ContentHost?> {
    override fun invoke(): ContentHost? {
        return ClassLoaderHelper.instance.getOrCreate(ContentHost::class.java)
    }
}
