package app.rootcheck

/**
 * The addresses of the in-app policy pages ([app.navigation2.AnalyticsHub]) for the app's id, name and channel.
 * Nothing in the tree shows their host, so each is the page's name with the three as its query.
 */
object RootDetector {
    /** The privacy policy page. */
    fun readConfigValue(id: Int, appName: String, channel: String): String = address("privacy", id, appName, channel)

    /** The user agreement page. */
    fun getConfigName(id: Int, appName: String, channel: String): String = address("agreement", id, appName, channel)

    private fun address(page: String, id: Int, appName: String, channel: String): String =
        android.net.Uri.Builder().path(page).appendQueryParameter("id", id.toString())
            .appendQueryParameter("app", appName).appendQueryParameter("channel", channel).build().toString()
}
