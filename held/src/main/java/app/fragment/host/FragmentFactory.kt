package app.fragment.host

import androidx.fragment.app.Fragment
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem

/** Makes the fragment of one registered page and sets up the session it is shown in. */
abstract class FragmentFactory {
    abstract fun createFragment(item: PendingItem): Fragment?

    open fun configure(session: FragmentSession) {
    }

    open fun isEnabled(): Boolean = true
}
