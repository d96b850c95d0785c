package app.reflect

/**
 * A reflective lookup: [forName] loads a class, [call] runs one of its static methods; [get] is
 * the class or the call's result, or null when the class, method or call is missing or fails.
 */
class Reflector private constructor(private val target: Class<*>?, private val value: Any?) {

    fun call(name: String, types: Array<Class<*>>, args: Array<Any?>): Reflector {
        val result = try {
            target?.getMethod(name, *types)?.invoke(null, *args)
        } catch (e: Exception) {
            null
        }
        return Reflector(target, result)
    }

    fun get(): Any? = value

    companion object {
        @JvmStatic
        fun forName(name: String): Reflector {
            val clazz = try {
                Class.forName(name)
            } catch (e: Throwable) {
                null
            }
            return Reflector(clazz, clazz)
        }
    }
}
