/*
 * Base activity with a gated creation sequence and a one-time teardown. onCreate calls onPreCreate
 * and then checkPermitted. If the check fails, the result is stored in canInit and closeScreen
 * runs in place of setupContent. The onTerminated hook is reached through terminateResourcesOnce,
 * from onPause while finishing or from onDestroy, and a flag keeps it to one run per instance.
 */
package app.ui.base6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Activity 基类
 */
abstract class BaseActivity : AppCompatActivity(), TagProvider, IBase {

    // ==================== 统一的资源清理机制 ====================
    
    /**
     * 资源是否已清理（防止重复清理）
     */
    private var _cleaned = false
    
    /**
     * 停止核心逻辑（子类重写）
     */
    open fun onTerminated() {
        // 子类重写
    }
    
    /**
     * 统一的资源终止方法（防重复）
     */
    private fun terminateResourcesOnce() {
        // On a normal finish both onPause and onDestroy reach this method, so the flag stops
        // onTerminated from running a second time.
        if (_cleaned) return
        _cleaned = true
        
        // 停止核心逻辑（子类重写）
        onTerminated()
    }
    
    // ==================== Scope ====================
    
    val scope: CoroutineScope
        get() = lifecycleScope
    
    /**
     * setResultHolder swaps the whole reference object, so code still holding the previous
     * AtomicReference will not see values written after the swap.
     */
    private var resultHolder = AtomicReference<Any?>()

    fun setResultHolder(resultHolder: AtomicReference<Any?>) {
        this.resultHolder = resultHolder
    }

    fun getResultHolder(): AtomicReference<Any?> {
        return resultHolder
    }

    // ==================== 屏幕关闭 ====================
    
    open fun closeScreen() {
        finish()
    }

    // ==================== 创建前检查 ====================
    
    open fun checkPermitted(): Boolean {
        return true
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {
    }

    // ==================== setupContent ====================
    
    /**
     * 子类实现 UI 初始化
     */
    abstract fun setupContent()

    // ==================== 初始化状态 ====================
    
    private var _canInit = true
    val canInit: Boolean get() = _canInit

    // ==================== onCreate ====================
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // 检查不通过则关闭页面，否则调用 setupContent
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        // The check result is stored before it is acted on, so subclasses can read canInit
        // afterwards. When it is false, setupContent is never called.
        _canInit = checkPermitted()
        if (!_canInit) {
            closeScreen()
            return
        }
        setupContent()
    }

    // ==================== onDestroy ====================
    
    override fun onDestroy() {
        super.onDestroy()
        terminateResourcesOnce()
    }
    
    // ==================== 生命周期 finishing 检测 ====================
    
    override fun onPause() {
        super.onPause()
        // Starts cleanup as soon as the activity is finishing instead of waiting for onDestroy.
        if (isFinishing) terminateResourcesOnce()
    }

    // ==================== 取消屏幕 ====================
    
    open fun cancelScreen() {
        finish()
    }

    override fun getName2(): String {
        return ""
    }
}
