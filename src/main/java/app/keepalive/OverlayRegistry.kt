package app.keepalive

import app.fragment.host.FragmentFactory

/** The overlay pages' fragment factories by route, as the debug start-up modules register them. */
object OverlayRegistry {
    private val factories = LinkedHashMap<String, FragmentFactory>()

    @Synchronized
    fun putAll(modules: Map<String, FragmentFactory>) {
        factories.putAll(modules)
    }
}
