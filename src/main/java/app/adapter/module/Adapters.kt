package app.adapter.module

/** The list adapters: BRVAH's. */
typealias BaseQuickAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
typealias BaseItemAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
typealias BaseBindingAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
