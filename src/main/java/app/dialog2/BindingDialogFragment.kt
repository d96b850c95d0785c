package app.dialog2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

/**
 * Shared body of the binding dialogs: inflates the binding a subclass hands over, sizes, places and paints
 * the window on start, and passes the result codes the dialog sets to the observers of [showForResult] until
 * the dialog is destroyed.
 */
abstract class BindingDialogFragment : AppCompatDialogFragment() {
    private var content: ViewDataBinding? = null
    private val results = PublishSubject.create<Int>()

    val scope: CoroutineScope
        get() = lifecycleScope

    protected abstract fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    protected open fun windowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun windowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun windowGravity(): Int = Gravity.CENTER
    protected open fun windowBackground(): Drawable? = ColorDrawable(Color.TRANSPARENT)
    protected open fun onWindowShown() {}
    protected open fun onContentReleased() {}
    protected open fun onDialogClosed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateContent(inflater, container).also { content = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(windowBackground())
            setLayout(windowWidth(), windowHeight())
            setGravity(windowGravity())
        }
        onWindowShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        results.onComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        content?.unbind()
        content = null
        onContentReleased()
    }

    /** Hands [code] to the observers of [showForResult]. */
    fun setResultCode(code: Int) = results.onNext(code)

    /**
     * Shows the dialog and emits the result codes it sets, completing when it is destroyed; completes at once
     * when it is not shown (see [showDialog]).
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> =
        if (showDialog(manager, tag)) results.hide() else Observable.empty()

    /** Shows the dialog unless it, or another under [tag], is already there; true when shown. */
    fun showDialog(manager: FragmentManager, tag: String?): Boolean {
        if (isAdded || manager.findFragmentByTag(tag) != null || manager.isStateSaved) return false
        show(manager, tag)
        return true
    }
}
