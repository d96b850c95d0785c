package app.main.widget.banner.card.holder

/** The image-and-text banner holder (media, logo, title, action, close) under this import path. */
typealias MultiBannerViewHolder = app.ui.banner.card.BaseViewHolder2
