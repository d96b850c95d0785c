/*
 * Immutable value pairing an integer code with a text label; equality compares both.
 */
package app.data.model

data class CodeLabel( val code: Int, val label: String )
