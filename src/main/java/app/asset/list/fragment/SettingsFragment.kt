/*
 * Shows a settings list of three text rows and a checkbox tied to a stored flag. Each row's
 * subtitle comes from AsyncSource, which reads the current config, takes a key from it and passes
 * both to the row's resolveValue. It shows decoded placeholder text when either one is missing.
 * The checkbox takes its state from SettingsPrefs when the binding is created and writes back on
 * each change.
 */
package app.asset.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import app.codec2.decryptString
import app.config.remote.ConfigModel
import app.config.remote.ConfigReader
import app.config.remote.model.DensityUtils
import app.data.source.ConnectionRepository
import app.monitor.core.AppStarter
import app.refresh.daily.SettingsPrefs
import app.timesync.UsageTimer
import app.ui.binding.ListBinding
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseListFragment() {

    /**
     * Assigned in createBinding; reading it before then throws.
     */
    lateinit var binding: ListBinding

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            val args = Bundle()
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun recyclerView() = binding.recyclerView

    /**
     * Rows appear in the order they are added: info, then profile name, then date.
     */
    override suspend fun loadItems(): ArrayList<ItemSummary> {
        return arrayListOf<ItemSummary>().also {
            addItem(it, InfoSource())
            addItem(it, ProfileNameSource())
            addItem(it, DateSource())
        }
    }

    class InfoSource : TextSource(StringDecoder.decode(byteArrayOf(), 206)) {

        override suspend fun resolveValue(config: ConfigModel, key: DensityUtils): CharSequence {
            return AppStarter.isActivityResumed().toString()
        }
    }

    class ProfileNameSource : TextSource(decryptString(byteArrayOf(), 141)) {

        override suspend fun resolveValue(config: ConfigModel, key: DensityUtils): CharSequence {
            // Falls back to decoded text when the session has no policy or the policy has no
            // display name.
            return (ConnectionRepository.appSession.policy?.displayName ?: StringDecoder.decode(byteArrayOf(), 119)) + ""
        }
    }

    class DateSource : TextSource(StringDecoder.decode(byteArrayOf(), 228)) {

        override suspend fun resolveValue(config: ConfigModel, key: DensityUtils): CharSequence {
            val record = UsageTimer.getInstance().elapsedRecord
            // A null record is shown as the text null.
            return "${record?.toString()}"
        }

        fun formatDate(timestamp: Long): String {
            // The decoded pattern is applied in the default locale.
            val format = SimpleDateFormat(decryptString(byteArrayOf(), 225))
            return format.format(Date(timestamp))
        }
    }

    fun initSwitch() {
        // The stored value is applied before the listener is attached, so setting it here writes
        // nothing back.
        binding.checkBox.isChecked = SettingsPrefs.instance.getFirstFlag()
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChanged(buttonView, isChecked) }
    }

    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsPrefs.instance.setFirstFlag(isChecked)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // binding must be assigned before initSwitch, because initSwitch reads it.
        binding = ListBinding.inflateWithGroup(inflater, container, false)
        initSwitch()
        return binding
    }

    abstract class AsyncSource<F>(displayName: CharSequence) : BaseListItem(displayName) {

        override suspend fun fetchSubtitle(): CharSequence = runSource(this)

        abstract fun resolveKey(config: ConfigModel): F
        abstract suspend fun resolveValue(config: ConfigModel, key: F): CharSequence

        /**
         * Returns a decoded placeholder instead of calling resolveValue when no config is loaded
         * or the resolved key is null.
         */
        private suspend fun <T> runSource(source: AsyncSource<T>): CharSequence {
            val config = ConfigReader.getCurrentConfig() ?: return StringDecoder.decode(byteArrayOf(), 12)
            val key = source.resolveKey(config)
            if (key == null) {
                return decryptString(byteArrayOf(), 50)
            }
            return source.resolveValue(config, key)
        }
    }

    abstract class TextSource(displayName: CharSequence) : AsyncSource<DensityUtils>(displayName) {
        /**
         * Every text row uses the config's thumbnailRef as its key.
         */
        override fun resolveKey(config: ConfigModel): DensityUtils = config.thumbnailRef
    }
}
