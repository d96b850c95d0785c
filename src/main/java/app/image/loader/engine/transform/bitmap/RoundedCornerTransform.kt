package app.image.loader.engine.transform.bitmap

/** Rounded corners of the given radius in pixels: Glide's RoundedCorners. */
typealias RoundedCornerTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
