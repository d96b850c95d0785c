package app.function.resolver

/** The lists' multi-type adapter and its per-type binders: MultiType's. */
typealias DelegateAdapter = com.drakeet.multitype.MultiTypeAdapter
typealias ItemBindingAdapter<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
typealias AdTask = com.drakeet.multitype.Types
typealias AnalyticsHub = com.drakeet.multitype.MutableTypes
typealias ItemListHandler<T, VH> = com.drakeet.multitype.ItemViewDelegate<T, VH>
