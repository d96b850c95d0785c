/*
 * Contract for opening a path from a Context, implemented by FileProviderOpener.
 */
package app.core.common

import android.content.Context

interface Launcher {
    fun launch(activity: Context, path: String)
}
