/*
 * Shows a preference screen with two switches, each mirroring a boolean flag in SettingsStore.
 * onCreatePreferences seeds each switch from its flag and attaches a click listener that writes
 * the switch's new state back to the store. A per-fragment map caches found views and is emptied
 * when the view is destroyed.
 */
package app.settings.multitoggle

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.settings.switches.SettingsScreen
import app.settings2.SettingsStore
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class MultiSwitchSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 61)
        
        @JvmStatic
        fun newInstance(): SettingsScreen {
            return SettingsScreen()
        }
    }

    /**
     * Decoded again on every read, as a getter with no backing field; if no preference in bx0 has
     * this key, findPreference returns null and that switch is skipped.
     */
    private val firstPreferenceKey: String
        get() = StringDecoder.decode(byteArrayOf(), 107)
        
    private val secondPreferenceKey: String
        get() = StringDecoder.decode(byteArrayOf(), 253)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(decryptString(byteArrayOf(), 143))
        EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 123))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.bx0)

        val firstPref = findPreference<SwitchPreferenceCompat>(firstPreferenceKey)
        // The store, not the switch's own persisted value, sets the starting state.
        firstPref?.isChecked = SettingsStore.instance.isFlagA
        firstPref?.let {
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener { pref ->
                handleFirstSwitch(it, pref)
            }
        }

        val secondPref = findPreference<SwitchPreferenceCompat>(secondPreferenceKey)
        secondPref?.isChecked = SettingsStore.instance.isFlagC
        secondPref?.let {
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener { pref ->
                handleSecondSwitch(it, pref)
            }
        }
    }

    /**
     * Runs after the switch has toggled, so isChecked is already the new value; a null switch
     * stores false. Returning false leaves the click unconsumed, so later click handling still
     * runs.
     */
    private fun handleFirstSwitch(switchPref: SwitchPreferenceCompat?, preference: Preference): Boolean {
        val state = switchPref?.isChecked ?: false
        SettingsStore.instance.isFlagA = state
        return false
    }

    private fun handleSecondSwitch(switchPref: SwitchPreferenceCompat?, preference: Preference): Boolean {
        val state = switchPref?.isChecked ?: false
        SettingsStore.instance.isFlagC = state
        return false
    }

    /**
     * Returns the view with the given id, caching found views until the view is destroyed.
     */
    fun findCachedView(viewId: Int): View? {
        // Null results are not cached, so a lookup before the view exists or for an absent id is
        // retried on the next call.
        viewCache[viewId]?.let { return it }
        val found = view?.findViewById<View>(viewId) ?: return null
        viewCache[viewId] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the map here keeps a recreated view from getting views of the old hierarchy.
        clearViewCache()
    }

    /**
     * Returns false, so any click routed here is left unconsumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
