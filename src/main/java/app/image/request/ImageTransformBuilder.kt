package app.image.request

/** Request options that collect transformations: Glide's RequestOptions. */
typealias ImageTransformBuilder = com.bumptech.glide.request.RequestOptions
