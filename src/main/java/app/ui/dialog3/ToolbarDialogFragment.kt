/*
 * A full-screen dialog, anchored top and centre with a white background, that shows a toolbar
 * above an embedded page fragment. createBinding inflates the layout first. onActivityCreated then
 * makes the window transparent and calls initView, which relies on the lateinit binding. initView
 * reads title, url and subtitle from the arguments and passes them to Navigator.getProvider. The
 * resulting fragment goes into the binding's container. Any dismissal, including the toolbar's
 * navigation click, sets result code 1.
 */
package app.ui.dialog3

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.browser.page.Navigator
import com.tk.pws.StringCipher
import app.common.base.core.dialog.BaseDialogFragment
import ui.databinding.layout.CardContentBinding
import app.navigation2.StatusBarUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

open class ToolbarDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmField
        val KEY_NAME = StringCipher.decryptString(byteArrayOf(), 27)

        @JvmStatic
        fun newInstance(): ToolbarDialogFragment {
            return ToolbarDialogFragment()
        }
    }


    @JvmField
    var title = ""
    @JvmField
    var url = ""
    @JvmField
    var subtitle: String? = ""

    private lateinit var binding: CardContentBinding

    override fun getGravity() = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getTheme() = R.style.jiy


    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CardContentBinding.inflate(inflater, container, false)
        return binding
    }

    private fun initView() {
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 75), "").orEmpty()
        url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 167), "").orEmpty()
        subtitle = arguments?.getString(StringCipher.decryptString(byteArrayOf(), 185), "").orEmpty()

        showContent()
    }

    private fun showContent() {
        binding.toolbar.setTitle(title)


        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The subtitle becomes the route's group, and the returned fragment is hosted in the child
        // manager, so it lives and dies with this dialog.
        val previewFragment = Navigator.getProvider(
            requireContext(),
            Navigator.RouteParams(url, title, group = subtitle ?: "")
        )

            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(
                binding.container.id,
                previewFragment,
                StringDecoder.decode(byteArrayOf(), 184)
            )
            fragmentTransaction.commit()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window exists only once the dialog is created, so a null dialog or window just skips
        // the status-bar change.
        dialog?.window?.let {
            StatusBarUtils.instance.setTransparentWindow(it)
        }

        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setResultCode(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
