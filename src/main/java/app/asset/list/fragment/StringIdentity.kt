/*
 * Returns its String argument unchanged, widened to the CharSequence return type.
 */
package app.asset.list.fragment

object StringIdentity : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value
}
