package app.factory.route.base

import android.content.Context
import android.view.View
import com.didi.drouter.store.IRouterProxy

/**
 * DRouter's proxy for one registered class, named as the loaders name it: a view is created with the
 * context, a Kotlin object hands out its instance, anything else is created with its empty constructor.
 */
open class RouteProxy(private val className: String) : IRouterProxy {

    override fun newInstance(context: Context?): Any? {
        val type = Class.forName(className)
        if (View::class.java.isAssignableFrom(type)) {
            return type.getConstructor(Context::class.java).newInstance(context)
        }
        val single = type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }
        if (single != null) return single.get(null)
        return type.getDeclaredConstructor().newInstance()
    }

    /** The loaders register no remote methods. */
    override fun callMethod(instance: Any?, methodName: String?, args: Array<Any?>?): Any? {
        throw IRouterProxy.RemoteMethodMatchException()
    }
}
