package app.plugin.manager

/** Priority levels of the startup modules; a higher value starts earlier. */
enum class PluginPriority(private val value: Int) {
    Default(0);

    fun priorityValue(): Int = value
}
