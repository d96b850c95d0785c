package ads.nativead.render

import ad.session.SessionInfo
import app.widget.container.ActivityHost
import app.widget.container.ContainerHost

/** The page's handle on an ad session: attaches its ad to a host, closes the session. */
class AdSessionWrapper(private val session: SessionInfo) : ContainerHost {
    override fun close() = session.close()
    override fun isAttached(host: ActivityHost): Boolean = session.attachHost(AdParentHolder(host))
}
