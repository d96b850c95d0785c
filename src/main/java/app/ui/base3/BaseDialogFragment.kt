/*
 * Base dialog fragment that inflates a data-binding layout into its own AppCompatDialog subclass
 * and reports an Int result through a ResultSubject created on first use. showForResult hands back
 * the subject's Observable, and setResult or dismissWithResult publish into that same subject.
 * Open properties set the size, gravity, fullscreen and cancel behaviour, and the inner
 * DialogWindow reads them when it is created. It then calls onWindowCreated so subclasses can
 * adjust the window. After the view exists, onCreated runs and then onViewReady.
 */
package app.ui.base3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.databinding.core.StatusBarHelper
import app.torch2.result.DialogResultSubject
import app.torch2.result.ResultSubject
import io.reactivex.rxjava3.core.Observable

    open class BaseDialogFragment <B: ViewDataBinding>(
        private val layoutId: Int
    ) : AppCompatDialogFragment() {


        open val width: Int = ViewGroup.LayoutParams.MATCH_PARENT

        open val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

        open val isFullscreenFlag: Boolean = false

        open val gravity: Int = Gravity.NO_GRAVITY
        private var resultSubject: ResultSubject<Int>? = null
        /**
         * This one flag controls both outside-touch and back-press cancelling, for the dialog and
         * for the fragment alike.
         */
        open var isCanceledOnTouchOutside: Boolean = false
        lateinit var binding: B

        // Created lazily on first use and kept for later calls.
        private fun getResultSubject(): ResultSubject<Int>? = resultSubject ?: createResultSubject().also { resultSubject = it }

        open fun setResult(result: Int) {
            getResultSubject()?.publish(result)
        }

        /**
         * dismissAllowingStateLoss dismisses even after state has been saved, so the result is
         * published and the dialog closed in that case too.
         */
        fun dismissWithResult(result: Int) {
            setResult(result)
            dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Without a context no DialogWindow can be built, so the default dialog from the
            // superclass is returned.
            val ctx = context ?: return super.onCreateDialog(savedInstanceState)

             val d = (DialogWindow(ctx, theme)).also {


                it.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
                it.setCancelable(isCanceledOnTouchOutside)
                setCancelable(isCanceledOnTouchOutside)
            }


            return d
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                container,
                false
            ) as B
            // The lifecycle owner is the fragment itself, not its view lifecycle.
            binding.lifecycleOwner = this
            return binding.root
        }

        override fun onDestroy() {
            super.onDestroy()
            // Requires onCreateView to have assigned binding, since it is lateinit.
            binding.unbind()
            binding.lifecycleOwner = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            onCreated()
            onViewReady()
        }

        fun showForResult(
            manager: FragmentManager,
            tag: String?
        ): Observable<Int> {
            val subj = getResultSubject()
            // getResultSubject always assigns the non-null value from createResultSubject when
            // none exists, which is what the !! depends on.
            return subj!!.show(manager, tag, this)
        }

        open fun createResultSubject(): ResultSubject<Int> {
            return DialogResultSubject(this)
        }

        inner class DialogWindow(context: Context, theme: Int) : AppCompatDialog(context, theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val window = window
                window?.run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Width and height default to MATCH_PARENT, so the dialog fills the screen
                    // unless a subclass overrides them.
                    setLayout(width,height)

                    if (Build.VERSION.SDK_INT >= 22) {
                        this.setClipToOutline(true)
                    }

                    // NO_GRAVITY leaves the window's gravity as the theme set it.
                    if (gravity != Gravity.NO_GRAVITY) this.setGravity(gravity)

                    // Only windows that are not fullscreen get FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
                    if(!isFullscreenFlag) addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    onWindowCreated(this)
                }

            }

            override fun onStart() {
                super.onStart()
                window?.let {
                    StatusBarHelper.hideSystemUi(it)
                    // Zero decor padding lets the content reach the edges of the size set by
                    // setLayout.
                    it.decorView.setPadding(0, 0, 0, 0)
                }
            }


        }

        open fun onWindowCreated(window: Window) {}
        open fun onCreated() {}
        open fun onViewReady() {}
    }
