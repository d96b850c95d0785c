package app.fragment.menu.detail

import androidx.fragment.app.Fragment
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.model.OverlayConfig

/**
 * Factory for detail fragments.
 *
 * Each fragment is a [PageFragment] built from an [OverlayConfig] with tier 100.
 */
class DetailFragmentFactory : FragmentFactory() {

    override fun createFragment(item: PendingItem): Fragment {
        val adSlot = item.toItemDetails()
        val isDirty = item.paramsSnapshot.isReady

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
        }

        return PageFragment.newInstance(config) { idx ->
            onIndexChanged(idx)
        }
    }

    private fun onIndexChanged(index: Int?) {
        // Index changes are ignored here.
    }

    override fun configure(session: FragmentSession) {
        // Dirty, not ready and hidden
        session.isDirty = true
        session.isReady = false
        session.isVisible = false
    }
}
