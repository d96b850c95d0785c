package app.image.core.load.resource.transform

/** Glide's centre crop. */
typealias CenterCrop = com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Crop to rounded corners of the given radius in pixels: Glide's RoundedCorners. */
typealias CircleCrop = com.bumptech.glide.load.resource.bitmap.RoundedCorners
