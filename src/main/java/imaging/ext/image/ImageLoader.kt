package imaging.ext.image

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads [model] (url, file, uri or drawable resource) into [view] through Glide. */
    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }
}
