/*
 * Sets up the withdraw screen as a ContentHost service registered through the DRouter annotation,
 * and seeds the shared DecimalViewModel when the service is created. Once attach has stored the
 * fragment manager and started observing, each progressLiveData value opens a dialog through
 * DialogManager. The loading state is read from DialogManager's dialogStateView. The other
 * lifecycle calls hand off to RewardController and DialogManager, which hold the shared state.
 */
package app.databinding5

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.core.contract.host.ContentHost
import app.decimal.model.AccountMoney
import app.decimal.model.DecimalPlaces
import app.decimal.model.DecimalViewModel
import app.decimal.model.DefaultDecimalRule
import app.dialog.controller.DialogManager
import app.money.MoneyTextFormatter
import app.money.RewardController
import app.soho.view.SohoView
import com.didi.drouter.annotation.Service

@Service(function = [ContentHost::class], cache = 2)
class WithdrawService : ContentHost {
    init {
        // Starts from a zero balance with three decimal places, and uses Float.MAX_VALUE, the
        // largest finite float, for both total and limit.
        val accountMoney = AccountMoney.AccountMoneyBuilder()
            .withMyMoney(0F)
            .withDecimal(DecimalPlaces.THREE_DECIMAL)
            .withTotal(Float.MAX_VALUE)
            .withLimit(Float.MAX_VALUE)
            .withInterestRule(DefaultDecimalRule())
            .build()
        // The view model is a singleton, so each new instance of this service replaces the
        // component on it.
        DecimalViewModel.getInstance().setComponent(accountMoney)
    }

    override fun loadingState(): LiveData<Boolean> {
        return DialogManager.dialogStateView
    }

    override fun refresh() {
        // Resets dialog state first, then drops reward subscriptions.
        DialogManager.reset()
        RewardController.clearSubscriptions()
    }

    override fun dismiss() {
        RewardController.grantFloatingReward()
    }

    override fun attach(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
        // ChannelFragment reads this back through DialogManager.fragmentManager and shows a toast
        // instead of a dialog when it is null.
        DialogManager.attachFragmentManager(fragmentManager)
        // Every new balance value opens the withdraw dialog
        DecimalViewModel.getInstance().progressLiveData.observe(
            lifecycleOwner
        ) { money ->
            DialogManager.show(fragmentManager, money) {
                // The close callback only logs the value it receives.
                DialogManager.logError("receive close value: $it")
            }
        }
    }

    override fun createView(context: Context, lifecycleOwner: LifecycleOwner): View {
        return SohoView(context).apply {
            bindAll(lifecycleOwner)
            // The typeface is loaded after the view is bound to the lifecycle.
            MoneyTextFormatter.loadTypeface(context)
        }
    }

    override fun pause() {
        RewardController.disposeAll()
    }

    override fun resume() {
        RewardController.pauseAll()
    }
}
