/*
 * An Int callback delegating invoke to accept, whose body discards the value.
 */
package app.asset.list.fragment

object IntSinkThree : Function1<Int, Unit> {
    fun accept(value: Int) {}

    override fun invoke(value: Int) = accept(value)
}
