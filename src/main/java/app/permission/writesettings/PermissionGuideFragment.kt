package app.permission.writesettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.font.settings.FontSettingsHelper
import com.ginkgo.android.R

/**
 * The write-settings permission guide that the result page shows in its footer for feature 15
 * ([app.cache.clean.AdContainer.showDialog]): a hint and a button that opens the system's write-settings
 * screen for this app.
 */
class PermissionGuideFragment : Fragment(R.layout.statusperm_permission_guide) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.statusperm_open_settings).setOnClickListener {
            startActivity(FontSettingsHelper.writeSettingsIntent(requireContext()))
        }
    }
}
