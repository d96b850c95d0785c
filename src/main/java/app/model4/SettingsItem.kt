/*
 * Settings record whose priority or key selects the animation that ResultObservable loads.
 */
package app.model4

data class SettingsItem(
        val priority:Int = 0,
        val key:String = "",
        val value:String = "",
        val label:String=""
){
}
