/*
 * Shows a failure dialog whose close icon and acknowledge text both dismiss it with result 0. It
 * also keeps a view map that is emptied when the view is destroyed.
 */
package app.redpacket.ui

import android.view.View
import app.common.base.ext.ToastHelper
import app.ui.base3.BaseDialogFragment
import app.ui.redpacket.binding.PacketHeaderBinding
import com.ginkgo.android.R

/**
 * 红包领取失败弹窗
 */
class RedPacketFailFragment : BaseDialogFragment<PacketHeaderBinding>(R.layout.iv3) {

    override fun onCreated() {
        super.onCreated()
        ToastHelper.setClickListener(mBinding.ivCloseFail) {
            dismissWithResult(0)
        }
        ToastHelper.setClickListener(mBinding.tvKnown) {
            dismissWithResult(0)
        }
    }

    // 视图缓存，销毁视图时清空
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clears the cache after the superclass teardown so stored views do not outlive the destroyed
     * view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
