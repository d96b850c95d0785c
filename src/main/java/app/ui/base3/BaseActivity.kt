/*
 * Base activity that inflates a data-binding layout and builds its view model lazily through the
 * subclass. In onCreate, window options are applied before super.onCreate, then the content is
 * bound and initView, onReady and onAfterLayout run in that order. A ValueListener held in
 * pendingResult is told of each resume and pause. onExit runs once when the activity pauses while
 * finishing. A stored flag decides whether resources keep system font scaling.
 */
package app.ui.base3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.core.contract.constants.ConfigLoader
import app.binding.core.contract.constants.ResourceKeys
import app.databinding.core.StatusBarHelper
import app.listener.ValueListener
import app.viewmodel.ViewModelBase
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModelBase>(private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: VB
    /**
     * The view model is built on the first read of viewModel, so createViewModel must work
     * whenever a subclass first touches it, not only in onCreate.
     */
    private val viewModelLazy = lazy {  createViewModel() }

    val viewModel : VM get() = viewModelLazy.value
    var pendingResult = AtomicReference<Any?>()


    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createViewModel() : VM


    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.enableFullscreen(window)
        applyWindowOptions(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView(savedInstanceState)
        onReady()
        onAfterLayout()
    }


    override fun onPause() {
        super.onPause()
        pendingResult.get()?.let {
            if (it is ValueListener) it.onRemoved(this)
        }
        if(isFinishing) finishOnce()
    }

    override fun onResume() {
        super.onResume()
        pendingResult.get()?.let {
            if (it is ValueListener) it.onAdded(this)
        }
    }

    open fun onReady(){

    }

    open fun onAfterLayout(){

    }


    /**
     * Guards finishOnce so onExit fires at most once per instance, even if onPause runs again
     * while finishing.
     */
    private var handledFinish = false
    open fun onExit(){

    }

    private fun finishOnce() {
        if (handledFinish) return
        handledFinish = true
        onExit()
    }

    /**
     * Null leaves the status bar icons untouched; true or false is passed to StatusBarHelper
     * before super.onCreate.
     */
    open val windowOption: Boolean? = null

    // Unless the stored flag allows system font scaling, resources are returned with fontScale forced to 1.
    private fun getUnscaledResources(): Resources {
        // A missing stored value counts as true, which keeps the system font scale.
        val candidate : Boolean = ConfigLoader.get(ResourceKeys.secondKey) ?: true
        return if (candidate)  super.getResources()
        else {
            val originalContext = super.getResources()

            val newConfig = originalContext.configuration
            val context = createConfigurationContext(newConfig)
            val res = context.resources
            res.configuration.fontScale = 1.0f
            // With fontScale pinned to 1, scaledDensity equals density; for example, density 3.0
            // gives scaledDensity 3.0 whatever the user's font size.
            res.displayMetrics.scaledDensity = res.displayMetrics.density * res.configuration.fontScale
            res
        }
    }

    override fun getResources(): Resources {
        // Every resource lookup in the activity passes through here, so while the flag is false
        // each call builds a new configuration context.
        return getUnscaledResources()
    }

    private fun applyWindowOptions(context: Context) {
        windowOption?.let {
            if (context is Activity) {
                StatusBarHelper.setLightStatusBarIcons(context.window, it)
            }
        }
    }

}
