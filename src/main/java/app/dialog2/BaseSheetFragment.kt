/*
 * Shows data-bound content in a custom dialog window whose width is the screen width minus 72 dp
 * and whose height comes from layoutHeight or from aspectRatio. Subclasses supply the binding and
 * a FragmentDialogObservable. observe shows the dialog through that presenter and returns its
 * Observable, and render pushes models into it. The binding gets its lifecycle owner one frame
 * after onActivityCreated, and onDestroyView unbinds it and empties the view cache.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.base6.AppDimens
import app.ui.base6.BaseDialogFragment
import common.utils.ext.dpToPx
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt
import ui.drawable.shape.RoundedStrokeDrawable

abstract class BaseSheetFragment<T : Any> : BaseDialogFragment() {

    /**
     * Without a context, 72 is subtracted as raw pixels, not converted from dp.
     */
    open val dialogWidth: Int
        get() = AppDimens.instance.screenWidth - (context?.dpToPx(72) ?: 72)

    open val layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open val gravity: Int
        get() = 0
    open val elevation: Int = -1
    /**
     * When positive, the window height becomes dialogWidth divided by this ratio, and layoutHeight
     * is ignored.
     */
    var aspectRatio: Float = 0f

    private var binding: ViewDataBinding? = null
    private var presenter: FragmentDialogObservable<T>? = null
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * By default the window uses a white drawable whose radius is 8 dp, or the drawable's default
     * radius when there is no context.
     */
    private val background by lazy {
        RoundedStrokeDrawable(context, Color.WHITE).apply {
            context?.let { radius = it.dpToPx(8).toFloat() }
        }
    }
    open val backgroundDrawable: Drawable get() = background

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ResizableDialog(context, theme)
    }

    inner class ResizableDialog(
        context: Context?, theme: Int
    ) : AppCompatDialog(context, theme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            window?.apply {
                setBackgroundDrawable(backgroundDrawable)

                val dw = dialogWidth
                val hh = layoutHeight
                // Example: a dw of 1000 px and a ratio of 1.6 give a height of 625. A ratio of 0
                // falls back to layoutHeight.
                val h = if (aspectRatio > 0f && dw > 0) (dw / aspectRatio).roundToInt() else hh
                setLayout(dw, h)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }

                // The default of -1 leaves the window's own elevation unchanged.
                if (this@BaseSheetFragment.elevation >= 0) {
                    decorView.elevation = this@BaseSheetFragment.elevation.toFloat()
                }

                // The default of 0 equals NO_GRAVITY, so the window keeps its gravity.
                if (gravity != Gravity.NO_GRAVITY) {
                    setGravity(gravity)
                }

                // This runs after every window setting above, so overrides can replace any of
                // them.
                onWindowReady(this)
            }
        }

        override fun onStart() {
            super.onStart()
            // The padding is reset on each start so the content fills the sized window.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    open fun onWindowReady(window: Window) {
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?
    abstract fun createPresenter(): FragmentDialogObservable<T>

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // This throws IllegalArgumentException if createBinding returned null.
        return requireNotNull(binding).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindLifecycleOnNextFrame()
    }

    // Attaches the binding to this fragment's lifecycle on the next frame
    fun bindLifecycleOnNextFrame() {
        // onLifecycleReady runs only after the owner is set, one frame later.
        Choreographer.getInstance().postFrameCallback {
            binding?.lifecycleOwner = this@BaseSheetFragment
            onLifecycleReady()
        }
    }

    open fun onLifecycleReady() {

    }

    fun releaseBinding() {
        binding?.let {
            it.unbind()
            it.lifecycleOwner = null
        }
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            it.unbind()
            it.lifecycleOwner = null
        }
        clearViewCache()
    }

    /**
     * The presenter is created on first use by observe or render and then reused.
     */
    private val presenterInstance: FragmentDialogObservable<T>?
        get() {
            if (presenter == null) {
                presenter = createPresenter()
            }
            return presenter
        }

    fun observe(fm: FragmentManager, tag: String?): Observable<T> {
        return presenterInstance!!.showDialog(fm, tag, this)
    }

    open fun render(model: T) {
        presenterInstance?.emit(model)
    }

    override fun findCachedViewById(id: Int): View? {
        // Missing ids are not cached, so they are looked up again on every call.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
