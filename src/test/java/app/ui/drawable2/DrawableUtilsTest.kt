/*
 * Calls setGodBackground by reflection with only the view and one drawable set, and checks that
 * the same drawable instance becomes the view's background.
 */
package app.ui.drawable2

import android.graphics.drawable.ColorDrawable
import android.view.View
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableUtilsTest {
    // A layout that gives only a ready-made normal drawable gets it as the background.
    @Test fun aReadyMadeNormalDrawableBecomesTheBackground() {
        val view = View(RuntimeEnvironment.getApplication())
        val normal = ColorDrawable(0xFF00FF00.toInt())
        val method = Class.forName("app.ui.drawable2.DrawableUtilsKt").methods.first { it.name == "setGodBackground" }
        // Primitive float and int parameters get zero, because invoke cannot unbox null into them;
        // every other parameter starts as null.
        val args = method.parameterTypes.map { if (it == java.lang.Float.TYPE) 0f else if (it == Integer.TYPE) 0 else null }.toTypedArray<Any?>()
        args[0] = view
        // The drawable's parameter is seventh from the end, so its index is counted from the size.
        args[args.size - 7] = normal
        method.invoke(null, *args)
        assertSame(normal, view.background)
    }
}
