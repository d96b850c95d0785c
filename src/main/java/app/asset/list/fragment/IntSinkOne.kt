/*
 * An Int callback; invoke passes the value to accept, which does nothing.
 */
package app.asset.list.fragment

object IntSinkOne : Function1<Int, Unit> {
    override fun invoke(value: Int) = accept(value)
    fun accept(value: Int) {}
}
