package app.redpacket.ui

import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseDialogFragment

/** The red packet dialogs read their binding as mBinding. */
internal val <B : ViewDataBinding> BaseDialogFragment<B>.mBinding: B get() = binding

/** The fail dialog's close icon and its "known" button, as the fragment names them. */
internal val app.ui.redpacket.binding.PacketHeaderBinding.ivCloseFail get() = iconImage
internal val app.ui.redpacket.binding.PacketHeaderBinding.tvKnown get() = titleText
