/*
 * Gives SuspendAction a second name; both names denote one type.
 */
package app.db.battery

typealias NamedTask = SuspendAction
