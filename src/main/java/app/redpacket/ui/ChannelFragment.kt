/*
 * A dialog fragment with two mutually exclusive choices: the left is tracked as the Alipay option
 * and the right as the WeChat option, and the right one starts selected. The back icon closes the
 * dialog with result 0. Tapping the title starts an ad flow, and the fail dialog opens through the
 * fragment manager shared in DialogManager.
 */
package app.redpacket.ui

import app.ui.base3.BaseDialogFragment
import app.common.ui.ext.setSafeClickListener
import app.common.ui.ext.showToast
import ad.flow.dialog.AdFlow
import app.dialog.controller.DialogManager
import app.ui.redpacket.binding.ListHeaderBinding
import app.tracking2.VideoTracker
import com.ginkgo.android.R

class ChannelFragment : BaseDialogFragment<ListHeaderBinding>(R.layout.arw) {
    override fun onCreated() {
        super.onCreated()
        mBinding.run {
            backIcon.setSafeClickListener {
                dismissWithResult(0)
            }
            leftContainer.setSafeClickListener { view ->
                VideoTracker.trackOverSixAlipay()
                // Passing the tapped view's id selects that container and clears the other.
                updateSelection(view.id)
            }
            rightContainer.setSafeClickListener { view ->
                VideoTracker.trackOverSixWechat()
                updateSelection(view.id)
            }
            titleText.setSafeClickListener {
                // Shown after the ad finished: open the fail dialog, or toast when it can't be shown
                val call = {
                    val manager = DialogManager.fragmentManager
                    if (manager == null || RedPacketFailFragment().showForResult(manager, "withdraw_fail") == null) {
                        // Shows a toast when no fragment manager is set or when showForResult
                        // returns null.
                        showToast(getString(R.string.vi8))
                    }
                }
                val fail = {
                    showToast("视频未播放完成")
                }
                // call is passed first and fail second; fail shows a toast saying the video did
                // not finish playing.
                AdFlow.showAdDialog(call, fail)
            }
        }
        updateSelection(mBinding.rightContainer.id)
    }

    private fun updateSelection(viewId: Int) {
        mBinding.apply {
            // For example, a leftContainer id selects only the left; an id matching neither
            // container clears both.
            leftContainer.isSelected = viewId == this.leftContainer.id
            rightContainer.isSelected = viewId == rightContainer.id
        }
    }
}
