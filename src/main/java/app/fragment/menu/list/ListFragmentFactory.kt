package app.fragment.menu.list

import androidx.fragment.app.Fragment
import app.cache.Logger
import app.config.remote.ConfigReader
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.model.OverlayConfig
import com.tk.pws.StringDecoder
import com.tk.pws.StringCipher
import kotlin.random.Random

/**
 * Factory for overlay fragments built from remote configuration.
 *
 * On each [createFragment] call, a single entry is randomly selected from
 * the config's animation styles. The selected entry supplies the animation URL
 * (`hint`), a deep-link URL (`footer`) and a priority (5 when not a number).
 *
 * Returns `null` when there is no entry to choose from or when the selected
 * entry has no animation URL.
 */
class ListFragmentFactory : FragmentFactory() {

    companion object {
        val tag: String get() = TAG

        private val TAG = StringDecoder.listFactoryTag()
    }

    override fun createFragment(item: PendingItem): Fragment? {
        val adSlot = item.toItemDetails()

        // Step 1: Read the animation styles from the current config
        val animStyles = ConfigReader.currentConfig?.thumbnailRef?.animStyles

        if (animStyles.isNullOrEmpty()) {
            Logger.provider.logger.log(
                StringCipher.decryptString(
                    byteArrayOf(),
                    207
                )
            )

            return null
        }

        // Step 2: Randomly select one animation style from the list
        val index = Random.nextInt(animStyles.size)
        val selectedStyle = animStyles[index]
        val priority: Int = selectedStyle.openDelay.toIntOrNull() ?: 5
        val lottieUrl = selectedStyle.lotteUrl ?: ""
        val deepLink = selectedStyle.deepLinkUrl ?: ""

        // Step 3: Validate lottieUrl is not empty before creating fragment
        if (lottieUrl.isEmpty()) {
            Logger.provider.logger.log(
                StringCipher.decryptString(
                    byteArrayOf(),
                    40
                )
            )

            return null
        }

        // Step 4: Determine isDirty from params
        val isDirty = item.paramsSnapshot.isReady

        // Step 5: Create the overlay fragment
        val config = OverlayConfig(
            tier = 100,
            isDirty = isDirty,
            uri = item.name,
            domainPath = item.title,
        ).apply {
            tag = adSlot.getPathAt(1)
            label = adSlot.getPathAt(2)
            text = adSlot.getPathAt(3)
            title = adSlot.getPathAt(4)
            caption = adSlot.slotId
            description = adSlot.cachedPath
            extras = adSlot.toMap()
            isHidden = item.flagged // the item's mark: flagged or starred, nothing shows which
            hint = lottieUrl
            footer = deepLink
            this.priority = priority
        }
        return SplashFragment.create(config) { idx ->
            onIndexChanged(idx)
        }
    }

    private fun onIndexChanged(index: Int?) {
        // Index changes are ignored here.
    }

    override fun configure(session: FragmentSession) {
        // All margins 0
        session.setPageMetrics(0, 0, 0, 0)

        // Gravity: centre
        session.offset = 17

        // Hidden
        session.isVisible = false

        // Dirty
        session.isDirty = true

        // Ready
        session.isReady = true
    }
}
