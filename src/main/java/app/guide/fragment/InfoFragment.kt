/*
 * Shows a screen whose action bar hosts a child fragment obtained from FontSettingsPresenter, plus
 * two buttons: the menu button finishes the activity, and the action button dispatches a URI
 * intent through a Navigator and then finishes. The companion's create stores a showTitle flag in
 * the arguments bundle, and onActivityCreated reads it back to show or hide the title container.
 * Instances need to be built through create for the title to appear.
 */
package app.guide.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fontscale.settings.FontSettingsPresenter
import app.intent.dispatch.Navigator
import com.tk.pws.StringDecoder as TableDecoder
import app.ui.base6.AppHolder
import app.ui.base6.BaseFragment
import app.ui.text.tags.infoFragmentTag
import app.view.binding.ActionBarLayoutBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class InfoFragment : BaseFragment<ActionBarLayoutBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActionBarLayoutBinding = ActionBarLayoutBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The child fragment is added only on first creation, because after a restore the child
        // fragment manager brings back its own fragments and a second add would stack a duplicate.
        // createFragment may return null, and then nothing is added.
        if (savedInstanceState == null) FontSettingsPresenter.getInstance().createFragment(0, TableDecoder.decode(byteArrayOf(), 85)).apply {
            this?.let {
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.f9k, it, StringDecoder.decode(byteArrayOf(), 44))
                    .commitAllowingStateLoss()
            }
        }
        binding.menuButton.setOnClickListener { requireActivity().finish() }
        // A missing arguments bundle or key falls back to false, so the title stays hidden unless
        // the fragment was built with create(true).
        binding.titleContainer.visibility =
            if (arguments?.getBoolean(
                    TableDecoder.decode(byteArrayOf(), 215),
                    false,
                ) ?: false
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.actionButton.setOnClickListener {
            // The click does nothing when the app holder's action target isn't a Navigator, and
            // the activity finishes only after a dispatch.
            val navigator = AppHolder.instance().actionTarget as? Navigator
            if (navigator != null) {
                val intent = Intent()
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 161))
                navigator
                    .getRouteInfo()
                    .dispatch(requireContext(), intent)
                requireActivity().finish()
            }
        }
    }

    override fun refresh() {
        super.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val fragmentTag = infoFragmentTag()
        private val label = TableDecoder.decode(byteArrayOf(), 229)

        /**
         * The key written here and the one read in onActivityCreated have to match for the flag to
         * arrive.
         */
        @JvmStatic
        fun create(showTitle: Boolean): InfoFragment {
            val fragment = InfoFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode(byteArrayOf(), 13), showTitle)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the tag computed once when the companion object is initialised.
         */
        val tag: String
            get() = fragmentTag
    }
}
