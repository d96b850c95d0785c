/*
 * Default factory methods that each build a new module around the given adapter; a class
 * implementing this interface can override any of them to supply its own module instead.
 */
package app.adapter.module

import app.adapter.module.impl.AnimationModule
import app.adapter.module.impl.DraggableModule
import app.adapter.module.impl.LoadMoreModule

interface QuickAdapterModuleProvider {

    /**
     * Each call creates a new instance, so nothing here caches or shares modules between calls.
     */
    fun loadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        return LoadMoreModule(baseQuickAdapter)
    }

    fun draggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): DraggableModule {
        return DraggableModule(baseQuickAdapter)
    }

    fun animationModule(baseQuickAdapter: BaseQuickAdapter<*, *>): AnimationModule {
        return AnimationModule(baseQuickAdapter)
    }
}
