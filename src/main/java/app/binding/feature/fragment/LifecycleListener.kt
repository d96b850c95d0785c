/*
 * Declares optional callbacks for lifecycle stages, foreground and background switches, messages,
 * events and results. Implementers override only the hooks they need, and getState may be queried
 * for a string.
 */
package app.binding.feature.fragment

/**
 * 生命周期与事件回调接口
 * 所有方法都有空的默认实现
 */
interface LifecycleListener {
    fun onCreate() {}

    fun onDestroy() {}

    fun onStart() {}

    fun onStop() {}

    fun onResume() {}

    fun onPause() {}

    fun onRestart() {}

    fun onForeground() {}

    fun onBackground() {}

    fun onMessage(level: String) {}

    fun onEvent(event: String, params: String) {}

    fun onResult(resultCode: String, data: String) {}

    /**
     * @return 默认返回空字符串
     */
    fun getState(): String = ""
}
