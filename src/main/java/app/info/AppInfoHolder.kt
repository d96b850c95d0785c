package app.info

/** The app info the starter prepared, for whoever needs it later. */
object AppInfoHolder {
    @Volatile private var info: AppInfo2? = null
    @JvmStatic fun set(appInfo: AppInfo2) { info = appInfo }
    @JvmStatic fun get(): AppInfo2? = info
}
