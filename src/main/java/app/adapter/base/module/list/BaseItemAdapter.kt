package app.adapter.base.module.list

typealias BaseItemAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
