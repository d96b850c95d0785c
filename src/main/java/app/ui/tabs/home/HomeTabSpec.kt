/*
 * A FragmentFactory that ignores the pending item and returns a new instance of the class imported
 * as MapFragment; configure sets the same dirty, not-ready and loaded flags as the other two tab
 * specs.
 */
package app.ui.tabs.home

import androidx.fragment.app.Fragment
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.map.ui.AdContainer as MapFragment // the map page (the tab's MapFragment) is the map AdContainer

class HomeTabSpec : FragmentFactory() {
    override fun createFragment(item: PendingItem): Fragment {
        val fragment = MapFragment.newInstance()
        return fragment
    }
    
    override fun configure(session: FragmentSession) {
        session.isDirtyFlag = true
        session.isReadyFlag = false
        session.isLoadedFlag = true
    }
}
