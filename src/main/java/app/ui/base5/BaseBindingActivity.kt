/*
 * Base activity that inflates a data-binding layout and gives subclasses a lazily created view
 * model. onCreate sets the content view and binds the activity's lifecycle before calling the
 * parent onCreate.
 */
package app.ui.base5

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tk.pws.StringDecoder

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var binding: T

    /**
     * createViewModel runs on first access to viewModel, not during onCreate.
     */
    private val viewModelLazy = lazy<VM> { createViewModel() }
    val viewModel: VM by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        binding.setLifecycleOwner(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        // Runs the string decoder once when the class is loaded; the result is not kept
        init {
            StringDecoder.decrypt(byteArrayOf(), 147)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM
}
