/*
 * A closed set of four stateless format choices, so a when over them can be exhaustive.
 */
package app.money

sealed interface FormatOption {

    object HideFormat : FormatOption

    object ShowFormat : FormatOption

    object EmptyFormat : FormatOption

    object DefaultFormat : FormatOption
}
