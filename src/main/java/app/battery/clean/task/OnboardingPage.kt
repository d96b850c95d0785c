package app.battery.clean.task

import app.db.battery.ActionItem
import app.module.manager.Module
import app.ui.base6.AppHolder
import com.ginkgo.android.R

/** A page module with no steps, shown through the default filter page (as ColoredHintPage is). */
class OnboardingPage : Module() {
    override fun createModule(): ActionItem {
        return ActionItem(2, AppHolder.getString(R.string.battery_onboarding_key), AppHolder.getString(R.string.battery_onboarding_label), "", "", "", "", "", "", false).also {
            it.position = 16 // id: a free one, nothing shows the original
        }
    }
}
