/*
 * Router2 helpers that can hand a Fragment to a destination through the ExpiringCache singleton.
 * The store-and-navigate functions build or look up a fragment, put it in the cache under a
 * decoded key, and then navigate to the path. The ArouterContext variants navigate through its
 * base context, and the deprecated variants call Router2 directly.
 */
package app.navigation.arouter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.scheduler.ExpiringCache
import app.codec2.decryptString
import com.alibaba.android.arouter.facade.Postcard
import com.tk.pws.StringDecoder
import app.router.core.common.launcher.Router2

/**
 * Ignores the receiver and uses Router2.getInstance(). A result of any other type becomes null
 * through the safe cast.
 */
inline fun <reified T : Fragment> Router2.getFragmentByPath(path: String): T? {
    return Router2.getInstance().build(path).navigation() as? T
}

internal fun navigateAndStore(
    ctx: ArouterContext,
    path: String,
    factory: () -> Fragment
) {
    val fragment = factory()
    // Stores the fragment before navigating, so the cache already holds it when navigation starts.
    ExpiringCache.getInstance().put(decryptString(byteArrayOf(), 121), fragment)
    ctx.navigate(path) {}
}

internal inline fun <reified T : Fragment> Router2.getFragment(
    path: String,
    configure: Postcard.() -> Unit
): T? {
    return Router2.getInstance().build(path).apply(configure).navigation() as? T
}

internal fun configure(block: ExpiringCache.() -> Unit) =
    ExpiringCache.getInstance().block()

@Deprecated("使用[ArouterContext]来跳")
internal fun Router2.navigateLegacy(
    path: String,
    factory: () -> Fragment
) {
    val fragment = factory()
    ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 156), fragment)
    Router2.getInstance().build(path).navigation()
}

internal fun navigateWithFragment(
    ctx: ArouterContext,
    path: String,
    fragmentPath: String
) {
    val fragment = Router2.getInstance()
        .getFragmentByPath<Fragment>(fragmentPath) ?: return
    ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 161), fragment)
    ctx.navigate(path) {}
}

internal inline fun <reified T> ExpiringCache.getStored(key: Any): T? =
    ExpiringCache.getInstance().get(key) as? T

fun getDefaultRouter(): Router2 = Router2.getInstance()

@Deprecated("使用[ArouterContext]来跳")
internal fun Router2.navigateLegacyWithFragment(
    path: String,
    fragmentPath: String
) {
    val fragment: Fragment? = Router2.getInstance()
        .getFragmentByPath<Fragment>(fragmentPath)
    // A null lookup skips both the cache write and the navigation.
    fragment?.let { store ->
        ExpiringCache.getInstance().put(decryptString(byteArrayOf(), 16), store)
        Router2.getInstance().build(path).navigation()
    }
}

// 以Fragment所在的Activity构造ArouterContext
internal fun Fragment.getRouterFor(): ArouterContext = ArouterContext(requireActivity())

internal fun createRouterContext(context: Context) = ArouterContext(context)

internal inline fun <T> ExpiringCache.getCached(key: Any): T? {
    val cache = ExpiringCache.getInstance()
    val value = cache.get(key)
    // A hit is written back under the same key. The cast is unchecked, so a wrong T fails only
    // where the caller uses the value.
    if (value != null) cache.put(key, value)
    return value as T?
}

// 附加Extras
internal fun Postcard.withExtras(
    apply: Bundle.() -> Unit
): Postcard = apply {
    // Runs the block on the Postcard's own extras Bundle and returns the same Postcard.
    extras.apply()
}
