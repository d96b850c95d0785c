package app.info

import app.analytics.event.ChartViewModel // of the tree's ChartViewModels nothing shows which; the fullest (the event reporter) is taken
import java.util.concurrent.atomic.AtomicReference

// 持有只允许设置一次的 ChartViewModel 实例
object ChartViewModelHolder {

    private val viewModelRef = AtomicReference<ChartViewModel>()

    fun setIfAbsent(viewModel: ChartViewModel): Boolean {
        return viewModelRef.compareAndSet(null, viewModel)
    }

    fun getViewModel(): ChartViewModel {
        return viewModelRef.get()
    }
}
