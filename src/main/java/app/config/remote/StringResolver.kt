package app.config.remote

import app.ui.base6.AppHolder

/** Resolves a name to the app's string resource of that name; null when there is none. */
class StringResolver private constructor() {
    fun resolve(name: String): String? {
        val app = AppHolder.getApplication()
        val id = app.resources.getIdentifier(name, "string", app.packageName)
        return if (id != 0) app.getString(id) else null
    }

    companion object {
        @JvmStatic
        val instance: StringResolver = StringResolver()
    }
}
