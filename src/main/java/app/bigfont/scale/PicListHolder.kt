package app.bigfont.scale

/** The device's pictures as last loaded, shared by the picture grid and the big-font picture viewer. */
typealias PicListHolder = ActivityTracker
