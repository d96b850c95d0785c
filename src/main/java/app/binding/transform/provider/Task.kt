/*
 * Unit of work run by SerialExecutor; ValueHolder carries its untyped payload.
 */
package app.binding.transform.provider

interface Task {
    fun execute(): Boolean

    class ValueHolder(var value: Any)
}
