package app.provider

import com.didi.drouter.api.DRouter
import com.didi.drouter.service.ServiceLoader

/** The services registered (with DRouter's @Service) for one interface; [key] picks one by its alias. */
class AbstractRecyclerFragment<T> private constructor(private val loader: ServiceLoader<T>) {
    var key: String = ""
        set(value) {
            field = value
            loader.setAlias(value)
        }

    val pages: List<T> get() = loader.getAllService()

    fun getAll(): MutableList<T> = loader.getAllService()

    fun all(): List<T> = pages

    val instance: T? get() = loader.getService()

    companion object {
        @JvmStatic
        fun <T> get(clazz: Class<T>): AbstractRecyclerFragment<T> = AbstractRecyclerFragment(DRouter.build(clazz))
    }
}
