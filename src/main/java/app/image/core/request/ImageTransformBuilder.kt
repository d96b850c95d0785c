/*
 * Merges bitmap transformations into one Glide MultiTransformation, whose pieces run one after
 * another.
 */
package app.image.core.request

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation

class ImageTransformBuilder {
    /** One transformation applying [transforms] in order. */
    fun combine(vararg transforms: Transformation<Bitmap>): Transformation<Bitmap> = MultiTransformation(*transforms)
}
