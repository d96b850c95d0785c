/*
 * Serves FragmentFactory through the font-scale settings components. It sets the level on the
 * shared FontScaleManager and builds fragments through FontSettingsPresenter from a category type
 * and a provider type value. Listeners are adapted in two steps: a LifecycleListener is wrapped in
 * ListenerEvents to act as a PageEventListener. LifecycleForwarder then wraps that as a
 * ComponentCallback, which is registered with FontSettingsState under a decoded key.
 */
package app.service.system

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.fragment.app.Fragment
import app.binding.feature.fragment.Category
import app.binding.feature.fragment.FragmentFactory
import app.binding.feature.fragment.LifecycleListener
import app.binding.feature.fragment.PageEventListener
import app.binding.feature.fragment.ProviderType
import app.fontscale.settings.FontSettingsPresenter
import app.fontscale.settings.FontSettingsState
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

@Service(
    function = [FragmentFactory::class],
    cache = 2
)
class FontScaleService : FragmentFactory {

    // The service hosts no container of its own; nothing calls this.
    override fun setContainerId(containerId: Int) {}

    override fun addListener(listener: LifecycleListener) = registerListener(ListenerEvents(listener))

    override fun setFontLevel(level: Int){
        FontScaleManager.getInstance().fontLevel =level
    }

    override fun registerListener(listener: PageEventListener) {
        FontSettingsState.getInstance().addListener(
            StringDecoder.decode(byteArrayOf(), 38),
            LifecycleForwarder(listener)
        )
    }

    override fun createFragment(
        category: Category,
        providerType: ProviderType
    ): Fragment? {
        // The presenter's result is returned as is, including null, so callers must handle a
        // missing fragment.
        return FontSettingsPresenter
            .getInstance()
            .createFragment(
                category.type,
                providerType.value
            )
    }


}
