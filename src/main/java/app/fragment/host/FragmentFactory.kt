package app.fragment.host

import ads.config.remote.AdConfig3.AdScene
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem

/** Makes the page (a fragment, or a view for a scene) for a pending item and sets how its session is shown. */
abstract class FragmentFactory {
    abstract fun createFragment(item: PendingItem): Fragment?

    open fun createView(scene: AdScene): View? = null

    open fun isEnabled(): Boolean = true

    abstract fun configure(session: FragmentSession)
}
