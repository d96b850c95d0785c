/*
 * A FragmentFactory that ignores the pending item and returns a new InfoFragment built with false
 * on each call; configure marks the session dirty and loaded but not ready.
 */
package app.ui.tabs.home

import androidx.fragment.app.Fragment
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.guide.fragment.InfoFragment

class FavoritesTabSpec : FragmentFactory() {
    override fun createFragment(item: PendingItem): Fragment {
        return InfoFragment.create(false)
    }
    
    override fun configure(session: FragmentSession) {
        session.isDirtyFlag = true
        session.isReadyFlag = false
        session.isLoadedFlag = true
    }
}
