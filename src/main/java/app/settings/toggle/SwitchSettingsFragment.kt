/*
 * Shows a preference screen with one switch bound to SettingsStore's isFlagB. onCreatePreferences
 * seeds the switch from the flag and routes clicks to handleSwitchClick, which saves the new state
 * and sets the EventLogger title to one of two strings chosen by that state. Found views are
 * cached until the view is destroyed.
 */
package app.settings.toggle

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.settings2.SettingsStore
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class SwitchSettingsFragment : PreferenceFragmentCompat() {
    
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 182)
        
        @JvmStatic
        fun newInstance(): SwitchSettingsFragment {
            return SwitchSettingsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 92))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.phj)

        val switchPref = findPreference<SwitchPreferenceCompat>(StringDecoder.decode(byteArrayOf(), 51))
        // If phj has no switch with this key, nothing is seeded or bound.
        switchPref?.let { pref ->
            pref.isChecked = SettingsStore.instance.isFlagB
            pref.setOnPreferenceClickListener { preference -> handleSwitchClick(pref, preference) }
        }
    }

    private fun handleSwitchClick(switchPref: SwitchPreferenceCompat, preference: Preference): Boolean {
        // The switch has already toggled when this runs, so turning it on gives true, stores it
        // and takes the first branch.
        val state = switchPref.isChecked
        SettingsStore.instance.isFlagB = state

        if (state) {
            EventLogger.instance.setTitle(decryptString(byteArrayOf(), 240))
        } else {
            EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 184))
        }
        // False leaves the click unconsumed, so later click handling still runs.
        return false
    }

    /**
     * Returns the view with the given id, caching found views until the view is destroyed.
     */
    fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        // A null result, from no view yet or an absent id, is not cached and is looked up again
        // next time.
        val found = view?.findViewById<View>(viewId) ?: return null
        viewCache[viewId] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
