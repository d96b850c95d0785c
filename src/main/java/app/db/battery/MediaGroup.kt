/*
 * Immutable value pairing a name and a label with a list of BaseFragment items that defaults to
 * null when omitted.
 */
package app.db.battery

data class MediaGroup(val name: String,val label : String,val items: List<BaseFragment>? = null)
