package app.image.core

/** The image loader the lists call: Glide. */
typealias ImageLoader = com.bumptech.glide.Glide

/** A new drawable request of this manager. */
fun com.bumptech.glide.RequestManager.newRequest() = asDrawable()
