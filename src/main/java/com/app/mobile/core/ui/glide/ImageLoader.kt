package com.app.mobile.core.ui.glide

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's requests bound to the lifecycle of the view's fragment or activity. */
object ImageLoader {
    @JvmStatic
    fun get(view: View): RequestManager = Glide.with(view)
}
