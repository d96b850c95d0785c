/*
 * Resolves the Activity behind a ViewGroup by unwrapping its context chain.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * 通过 ViewGroup 的 context 查找 Activity
 */
class ViewGroupHost(val viewGroup: ViewGroup) : ActivityHolder {
    override fun getActivity(): Activity? {
            // 获取 ViewGroup 的 context，尝试获取 Activity
            val context = viewGroup.context
            return findActivity(context)
        }
    /**
     * Checks the context itself, then recurses through each ContextWrapper's base context until it
     * meets an Activity or a context that is not a wrapper.
     */
    fun findActivity(context: Context): Activity? {
        // 处理上下文为 Activity 或者包装上下文的情况
        when (context) {
            is Activity -> return context
            is ContextWrapper -> {
                return when (val baseContext = context.baseContext) {
                    is Activity -> baseContext
                    is ContextWrapper -> findActivity(baseContext)
                    else -> null
                }
            }
        }
        // A context that is neither an Activity nor a wrapper yields null.
        return null
    }
}
