/*
 * Hosts a routed screen in one frame layout: the router supplies a fragment that is added as a
 * child, and a redirect navigates elsewhere and then finishes the Activity.
 */
package app.binding.generated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.router.core.launcher.facade.Router2
import app.feature.progress.BaseVmFragment
import app.ui.databinding.FrameLayoutBinding
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class RouteHostFragment : BaseVmFragment<FrameLayoutBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameLayoutBinding =
        FrameLayoutBinding.inflate(inflater, container, false)

    override fun onRedirect(): Int {
        // 跳转到固定路由后关闭当前 Activity
        Router2.getInstance().build(decryptString(byteArrayOf(), 150)).navigation()
        requireActivity().finish()
        return 0
    }

    override fun attachRouteFragment() {
        val destFragment = Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 45)).navigation()
        // Only a Fragment result is attached; any other navigation result, including null, is
        // ignored.
        if(destFragment is Fragment){
            // The binding root's id serves as the container, and the commit goes ahead even after
            // state has been saved.
            childFragmentManager.beginTransaction().add(binding.root.id, destFragment).commitAllowingStateLoss()
        }
    }
}
