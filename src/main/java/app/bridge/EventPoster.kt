/*
 * Registered as a StringListener service, it wraps each received string in a WebLauncher.UrlHolder
 * and launches WebLauncher with the application context.
 */
package app.bridge

import app.binding.core.contract.listener.StringListener
import app.context2.FragmentUtils
import app.web.nav.view.WebLauncher
import com.didi.drouter.annotation.Service

@Service(
    cache = 2,
    function = [StringListener::class]
)
class EventPoster : StringListener {
    override fun onValue(msg: String) {
        WebLauncher.launch(FragmentUtils.getAppContext(), WebLauncher.UrlHolder(msg))
    }
}
