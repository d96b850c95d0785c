/*
 * Builds an ExpiringTask from null-returning proxies, chains a listener to it and checks that
 * complete notifies that listener.
 */
package app.page.observer

import app.ad.listener.AdHandle
import app.ads.request.config.slot.state.Item
import app.config4.ResultInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiringTaskTest {
    /**
     * A dynamic proxy for interface T whose every method returns null; this works only for
     * interfaces, and a method with a primitive return type would throw when called.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    // An observer chained to the task hears that the task finished.
    @Test fun aChainedObserverIsToldTheTaskFinished() {
        val task = ExpiringTask(none<AdHandle>(), none<ResultInfo>(), "t")
        val finished = mutableListOf<Item>()
        task.chain(object : TaskListenerAdapter() {
            override fun onFinished(action: Item) { finished.add(action) }
        })

        task.complete()

        assertEquals(listOf<Item>(task), finished)
    }
}
