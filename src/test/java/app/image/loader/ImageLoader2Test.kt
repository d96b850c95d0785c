package app.image.loader

import android.widget.ImageView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageLoader2Test {
    // The defaults call passes its height as the height only; it has no placeholder, so none (0) is asked for.
    @Test fun theHeightIsNotPassedAsThePlaceholder() {
        val args = mutableListOf<Any?>()
        val loader = ImageLoader2()
        loader.setAdapter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageLoader::class.java)) { _, _, a ->
            args.addAll(a); true } as ImageLoader)
        loader.loadIntoViewWithPlaceholderDefaults(ImageView(RuntimeEnvironment.getApplication()), "u", 100, 200)
        assertEquals(listOf(100, 200, 0, 0, 0), args.drop(2))
    }
}
