package app.reader.ads.slot

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.model.ItemList
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import com.ui.progress.StartupActivity

/**
 * A feature controller's default presenter: it opens the feature's start screen with the item list, and has
 * no animation or ad of its own (controllers that have one override the member that returns it).
 */
class ConsentDialogPresenter : AdSlot2 {
    private val noAnimation = SlotSet("", 0, null, null, null)

    override fun getPrimarySlot(): SlotSet = noAnimation

    override fun getSecondarySlot(): SlotSet = noAnimation

    override fun getTertiarySlot(): SlotSet = noAnimation

    override fun initialize(context: Context, config: ItemList) = StartupActivity.startActivity(context, config)

    override fun loadAd(act: FragmentActivity, container: ViewGroup, callback: ValueCallback2<Boolean>) = callback.accept(false)

    override fun showAd(act: FragmentActivity, container: ViewGroup, callback: ValueCallback2<Boolean>) = callback.accept(false)

    override fun showInterstitial(act: FragmentActivity, container: ViewGroup, callback: ValueCallback2<Boolean>) = callback.accept(false)
}
