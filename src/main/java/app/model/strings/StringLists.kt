/*
 * One mutable string list in the companion, shared by every caller process-wide.
 */
package app.model.strings

class StringLists {
	companion object {
		val items: ArrayList<String> = arrayListOf()
	}
}
