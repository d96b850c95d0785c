/*
 * Renames BRVAH's load-more and drag modules, and wraps an adapter's item animation flag as a
 * property that reads and writes it directly.
 */
package app.adapter.module.impl

import com.chad.library.adapter.base.BaseQuickAdapter

typealias LoadMoreModule = com.chad.library.adapter.base.module.BaseLoadMoreModule
typealias DraggableModule = com.chad.library.adapter.base.module.BaseDraggableModule

/** Item-appearance animation switch of an adapter. */
class AnimationModule(val adapter: BaseQuickAdapter<*, *>) {
    var animationEnable: Boolean
        get() = adapter.animationEnable
        set(value) { adapter.animationEnable = value }
}
