/*
 * Invokes a reflectively found method and keeps its return value for result(). Calls chain by
 * returning this, and each call replaces that value. Both lookups scan declared methods of the
 * class and then each superclass in turn. onClass passes a null receiver, so only static methods
 * can be called through it.
 */
package app.monitor.core.reflect

/** Calls a method found by name (and, when given, parameter types) on a class or an object. */
class ReflectUtils private constructor(private val type: Class<*>, private val target: Any?) {
    private var value: Any? = null

    fun call(name: String, types: Array<Class<*>>, args: Array<Any?>): ReflectUtils {
        val method = findMethod(type, name, types)
        method.isAccessible = true
        value = method.invoke(target, *args)
        return this
    }

    /** Finds the method by name and argument count when no types are given. */
    fun call(name: String, args: Array<Any?>): ReflectUtils {
        var t: Class<*>? = type
        while (t != null) {
            // This matches by name and argument count only. With overloads of the same arity, the
            // first in declaredMethods order wins, an order the JVM does not fix. Argument types
            // are checked only by invoke.
            val method = t.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            if (method != null) {
                method.isAccessible = true
                value = method.invoke(target, *args)
                return this
            }
            t = t.superclass
        }
        throw NoSuchMethodException(name)
    }

    fun result(): Any? = value

    private fun findMethod(type: Class<*>, name: String, types: Array<Class<*>>): java.lang.reflect.Method {
        var t: Class<*>? = type
        while (t != null) {
            try {
                // This needs exact parameter types. A miss moves on to the superclass, and past
                // Object the loop ends in NoSuchMethodException.
                return t.getDeclaredMethod(name, *types)
            } catch (e: NoSuchMethodException) {
                t = t.superclass
            }
        }
        throw NoSuchMethodException(name)
    }

    companion object {
        fun onClass(name: String): ReflectUtils = ReflectUtils(Class.forName(name), null)

        fun onObject(target: Any): ReflectUtils = ReflectUtils(target.javaClass, target)
    }
}
