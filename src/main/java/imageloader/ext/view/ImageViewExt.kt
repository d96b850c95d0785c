package imageloader.ext.view

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [model] (url, file, uri or drawable resource) into this view through Glide. */
fun ImageView.load(model: Any?) {
    Glide.with(this).load(model).into(this)
}
