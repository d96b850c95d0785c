/*
 * Exercises the app's image-loading entry points on plain ImageViews. The default loader, its
 * ImageConfig and ImageLoader2 accept a mipmap load, and ImageLoadListener declines the loads
 * given here. A failed bitmap load reaches its callback tagged as an error.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import app.image.glide.loader.GlideImageLoader
import app.image.loader.ImageLoader2
import app.util.function.TaggedValue
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultImageLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun defaultLoaderHandsViewLoadsToGlide() {
        val view = ImageView(context)
        assertTrue(DefaultImageLoader.instance.loadImageWithDefaults(view, R.mipmap.vct))
        assertTrue(DefaultImageLoader.ImageConfig.getInstance().loadIconImage(view, R.mipmap.vct))
    }

    @Test
    fun feedLoaderReachesGlideThroughTheDefaultLoader() {
        assertTrue(ImageLoader2.obtain().loadIntoViewDefaults(ImageView(context), R.mipmap.vct))
    }

    @Test
    fun fallbackLoaderTakesNoLoad() {
        val loader = ImageLoadListener()
        // These calls pass an empty source and zero sizes and resources, and both must return
        // false.
        assertFalse(loader.loadImage(ImageView(context), "", 0, 0, 0, 0))
        assertFalse(loader.loadResource(context, "", 0, 0) { })
    }

    @Test
    fun failedBitmapLoadIsReportedAsAnError() {
        var result: TaggedValue<Bitmap>? = null
        GlideImageLoader.BitmapTargetCallback { result = it }.onLoadFailed(null)
        // Even when called with null, onLoadFailed yields a result whose kind is 1.
        assertEquals(1, result!!.kind)
    }
}
