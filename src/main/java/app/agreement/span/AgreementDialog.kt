/*
 * Shows a dialog that cannot be cancelled, where the user must accept or decline the service terms
 * and privacy policy. createBinding builds the layout and wires the confirm and decline buttons.
 * onActivityCreated then binds a view model shared across the activity, loads its data, sets up
 * the two policy links and logs an event. Confirming works only when the checkbox is ticked: it
 * stores the acceptance time, calls BridgeProxy.clear, passes -1 to setResultCode and dismisses.
 * Declining passes -2 and dismisses.
 */
package app.agreement.span

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tk.pws.StringCipher
import app.router.core.service.bridge.BridgeProxy
import app.feature.main.databinding.ShortCardBinding
import app.navigation2.AnalyticsHub
import app.data.prefs.UserPreferences
import app.monitor.core.EventLogger
import app.monitor.core.SettingsStore
import app.ui.base6.AppDimens
import app.ui.base6.AppHolder
import app.ui.base.common.dialog.BaseDialogFragment
import app.helpers.ThemeUtils
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt
import ui.view.ext.ViewUtils

class AgreementDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialog {
            val args = Bundle()
            val fragment = AgreementDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ShortCardBinding

    /**
     * Scoped to the activity, so other fragments of that activity get this same instance. It is
     * created lazily on first use in onActivityCreated, when requireActivity can succeed.
     */
    private val sharedViewModel: AgreementViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AgreementViewModel::class.java)
    }

    /**
     * The click listeners are set here because this is where the binding is assigned; the lateinit
     * binding must exist before onActivityCreated reads it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ShortCardBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.declineButton.setOnClickListener { onDeclineClick(it) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is attached before loadAll, so the layout is bound to the same instance
        // that gets loaded.
        binding.viewModel = sharedViewModel
        sharedViewModel.loadAll()
        ViewUtils.setTextColor(binding.serviceTermsText, ThemeUtils.getAccentColor(AppHolder.getApplication()))
        binding.serviceTermsText.setOnClickListener { view -> onServiceTermsClick(view) }
        ViewUtils.setTextColor(binding.privacyPolicyText, ThemeUtils.getAccentColor(AppHolder.getApplication()))
        binding.privacyPolicyText.setOnClickListener { view -> onPrivacyPolicyClick(view) }
        // LinkMovementMethod makes links inside the intro and bottom texts respond to taps.
        binding.introView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.bottomView.setMovementMethod(LinkMovementMethod.getInstance())
        EventLogger.logEvent(
            StringCipher.decrypt(byteArrayOf(), 5),
            mapOf(
                StringCipher.decrypt(byteArrayOf(), 11) to StringDecoder.decode(byteArrayOf(), 234)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside touches cannot dismiss the dialog, so it closes only through
        // the confirm or decline paths.
        isCancelable = false
    }

    private fun onPrivacyPolicyClick(view: View) {
        EventLogger.setTitle(
            StringCipher.decrypt(byteArrayOf(), 78)
        )
        AnalyticsHub.INSTANCE.showDefault()
    }

    private fun onServiceTermsClick(view: View) {
        EventLogger.setTitle(
            StringDecoder.decode(byteArrayOf(), 55)
        )
        AnalyticsHub.INSTANCE.showAlternate()
    }

    private fun onDeclineClick(view: View) {
        EventLogger.logEvent(
            StringCipher.decrypt(byteArrayOf(), 134),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 152) to StringDecoder.decode(byteArrayOf(), 88)
            )
        )
        // Result code reported when the agreement is declined
        setResultCode(-2)
        // dismissAllowingStateLoss still dismisses if the fragment state was already saved, where
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        confirmAgreement()
    }

    private fun confirmAgreement() {
        // With the box unticked, a toast is shown and the method returns early: nothing is logged
        // or saved, and the dialog stays open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(
                requireContext(),
                AppHolder.getText(R.string.c8r),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        saveAgreementAndDismiss()
    }

    private fun saveAgreementAndDismiss() {
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 147),
            mapOf(
                StringCipher.decrypt(byteArrayOf(), 177) to StringDecoder.decode(byteArrayOf(), 161)
            )
        )
        // Result code reported when the agreement is accepted
        setResultCode(-1)
        // The time is read once, so both stores receive the identical value.
        val currentTimeMillis = System.currentTimeMillis()
        // saved as the other agreement dialogs save it
        UserPreferences.getInstance().agreedTime = currentTimeMillis
        SettingsStore.INSTANCE.setStoredTime(currentTimeMillis)
        // BridgeProxy.clear runs only after both stores have been written, and before the dismiss.
        BridgeProxy.clear()
        dismissAllowingStateLoss()
    }

    override fun getDialogHeight(): Int {
        // Height follows the screen width, not the height: a width of 1080 gives 928.8, which
        // rounds to 929.
        return (AppDimens.getScreenWidth() * .86f).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
