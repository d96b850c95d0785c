package app.platform.plugin.startup.api

import app.error.Plugin

/** The start-up plugins' registry, as a module asks it for the priority it starts with. */
class PluginRegistry private constructor() {
    fun defaultPriority(): Int = Plugin.Priority.defaultPriority()

    companion object {
        @JvmField
        val instance = PluginRegistry()
    }
}
