/*
 * Wraps a Context so that Router2 navigation runs against the wrapped context, with each Postcard
 * set up by a caller's lambda.
 */
package app.navigation.arouter

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.core.common.launcher.Router2

class ArouterContext(context: Context) : ContextWrapper(context) {

    val router: Router2 = Router2.getInstance()

    inline fun navigate(path: String, configure: Postcard.() -> Unit): Any? {
        // Passes baseContext, the wrapped context, rather than this wrapper.
        return router.build(path).apply(configure).navigation(baseContext)
    }
}
