/*
 * Defines three dialog kinds, each a singleton carrying an integer code from one to three.
 */
package app.dialog.controller

sealed class DialogType(val type: Int) {
    object StandardType : DialogType(1)
    object NearType : DialogType(2)
    object OverType : DialogType(3)
}
