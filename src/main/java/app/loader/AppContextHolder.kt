/*
 * Lazily obtains a Context once from AbstractRecyclerFragment().call(), leaving null if it throws.
 */
package app.loader

import android.content.Context

object AppContextHolder {

    private val contextLazy = lazy {
        runCatching { AbstractRecyclerFragment().call() }.getOrNull()
    }

    val context: Context? by contextLazy
}
