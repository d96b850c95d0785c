package app.callback

/** The notification styles the settings page offers; [id] is the number the chosen style is saved under. */
enum class ThemeType {
    PlatformType, Classic, Modern, Dark, Light, Ocean, Forest, Sunset, Rose, Night;

    val id: Int get() = ordinal
}
