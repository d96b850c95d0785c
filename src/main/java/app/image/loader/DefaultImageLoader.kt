package app.image.loader

/** The default [ImageLoader], which [ImageLoader2] builds on first use. */
typealias DefaultImageLoader = app.image.load.ImageLoaderAdapter
