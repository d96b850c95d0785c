/*
 * Binds one switch on the oap preference screen to SettingsStore's isFlagB. The switch is seeded
 * from the flag when preferences are created, and each click saves its new state and sets one of
 * two EventLogger titles depending on it. Views found by id are cached per fragment and dropped in
 * onDestroyView.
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

class SwitchSettingsFragmentAlt : PreferenceFragmentCompat() {
    
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 154)
        
        @JvmStatic
        fun newInstance(): SwitchSettingsFragmentAlt {
            return SwitchSettingsFragmentAlt()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(decryptString(byteArrayOf(), 156))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.oap)

        val switchPref = findPreference<SwitchPreferenceCompat>(decryptString(byteArrayOf(), 142))
        // Safe call: a key absent from oap leaves the screen without a bound switch.
        switchPref?.let { pref ->
            pref.isChecked = SettingsStore.instance.isFlagB
            pref.setOnPreferenceClickListener { preference -> handleSwitchClick(pref, preference) }
        }
    }

    private fun handleSwitchClick(switchPref: SwitchPreferenceCompat, preference: Preference): Boolean {
        // Read after the toggle has happened; turning it off gives false, stores it and takes the
        // else branch.
        val state = switchPref.isChecked
        SettingsStore.instance.isFlagB = state

        if (state) {
            EventLogger.instance.setTitle(decryptString(byteArrayOf(), 35))
        } else {
            EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 19))
        }
        // Returning false lets the click continue to any further handling.
        return false
    }

    /**
     * Returns the view with the given id, caching found views until the view is destroyed.
     */
    fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        // Misses, from a null view or an unknown id, return null without being cached.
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
