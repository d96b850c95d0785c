/*
 * Wraps a context so getApplicationContext returns the base itself whenever that base is an
 * Application.
 */
package app.data.store

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class AppContextWrapper(base: Context?) : ContextWrapper(base) {
    override fun getApplicationContext(): Context {
        return this.baseContext as? Application ?: super.getApplicationContext()
    }
}
