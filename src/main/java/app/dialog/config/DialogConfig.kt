package app.dialog.config

/**
 * One row of the "mine" tab's option list: icon, text, an optional badge and button text, whether it shows
 * the arrow, and what a tap does. The list adapter reads the same values under its own names.
 */
class DialogConfig(
    val icon: Int,
    val text: String,
    val badge: String? = null,
    val showArrow: Boolean = false,
    buttonText: String = "",
    value: String = "",
    val onConfirm: () -> Unit
) {
    val buttonText: String = buttonText.ifEmpty { value }
    val title: String get() = text
    val message: String get() = badge.orEmpty()
    val priority: Int get() = icon
    val isCancelable: Boolean get() = showArrow
}
