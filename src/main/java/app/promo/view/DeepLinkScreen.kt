/*
 * Supplies a view, not a fragment, for an ad scene: createFragment returns null, and createView
 * returns one lazily built PromoView whose deepLink is decoded text joined around the app's
 * package name. The factory always reports itself enabled.
 */
package app.promo.view

import ads.config.remote.AdConfig3.AdScene
import android.view.View
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.fragment.host.FragmentFactory
import app.fragment.state.FragmentSession
import app.fragment.state.PendingItem
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

class DeepLinkScreen : FragmentFactory() {
	private val stateLazy = lazy { PromoView(AppHolder.instance.application) }
	private val state: PromoView by stateLazy

	override fun createFragment(item: PendingItem): Fragment? = null

	/**
	 * Every call returns the same view instance and overwrites its deepLink with the same value.
	 */
	override fun createView(scene: AdScene): View {
		state.deepLink = "${StringDecoder.decode(byteArrayOf(), 203)}${AppHolder.instance.application.packageName}${
																			 decryptString(byteArrayOf(), 90)
																		 }"
		return state
	}

	override fun isEnabled(): Boolean = true

	override fun configure(session: FragmentSession) {
	}
}
