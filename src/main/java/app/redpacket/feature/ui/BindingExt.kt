package app.redpacket.feature.ui

import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseDialogFragment

/** The red packet dialogs read their binding as mBinding. */
internal val <B : ViewDataBinding> BaseDialogFragment<B>.mBinding: B get() = binding
