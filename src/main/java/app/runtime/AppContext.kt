/*
 * Keeps the process-wide Application in a singleton so code without a Context can reach it, and
 * reads an app label by parsing an archive through PackageManager. init must run before
 * getContext, getApplication, getAppName or the Java holder, because the lateinit field throws
 * until it is set. getAppName passes the package name to resolveLabel as its path, which goes
 * through loadApplicationInfo and loadPackageInfo. An empty result falls back to the installed
 * package's label.
 */
package app.runtime

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * 全局应用上下文提供者
 * 在任何地方都可以访问 Application Context
 */
object AppContext {
    
    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    
    /**
     * 从任意 Context 取得 Application
     */
    fun resolveApplication(context: Context): Application {
        return when (context) {
            is Application -> context
            else -> {
                val appContext = context.applicationContext
                // Any Context other than an Application is replaced by its applicationContext. The
                // cast throws ClassCastException if that is not an Application.
                if (appContext is Application) appContext else appContext as Application
            }
        }
    }
    
    /**
     * 初始化
     */
    fun init(context: Context) {
        application = resolveApplication(context)
    }
    
    /**
     * 获取 Application Context
     */
    fun getContext(): Context = application
    
    /**
     * 获取 Application 实例
     */
    fun getApplication(): Application = application
    
    /**
     * 获取应用名称
     */
    fun getAppName(): String {
        var appName = resolveLabel(getContext(), getContext().packageName)
        // An empty label here, including one caused by a null PackageInfo, triggers the
        // installed-package lookup. If that package is not found, an empty string is returned.
        if (appName.isEmpty()) {
            try {
                val pm = getContext().packageManager
                val ai = pm.getApplicationInfo(getContext().packageName, 0)
                appName = pm.getApplicationLabel(ai).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // 忽略异常
            }
        }
        return appName;
    }

    fun resolveLabel(context: Context, apkPath: String): String {
        val ai = loadApplicationInfo(context, apkPath)
        if (ai == null) {
            return ""
        }
        return getLabel(context, ai)

    }

    fun loadApplicationInfo(context: Context, apkPath: String): ApplicationInfo? {
        try {
            val pi = loadPackageInfo(context, apkPath);
            if (pi == null) {
                return null;
            }
            // Only NameNotFoundException is caught, so the !! throws NullPointerException out of
            // this method when applicationInfo is null.
            val ai = pi.applicationInfo!!;
            // Pointing both source paths at the archive lets getApplicationLabel load the label
            // from that file's resources.
            ai.sourceDir = apkPath;
            ai.publicSourceDir = apkPath;
            return ai;
        } catch (e: PackageManager.NameNotFoundException) {
            return null;
        }
    }

    fun loadPackageInfo(context: Context, apkPath: String): android.content.pm.PackageInfo? {
        var pi: android.content.pm.PackageInfo? = null;
        try {
            val packageManager: PackageManager = context.getPackageManager();
            pi = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        } catch (e: PackageManager.NameNotFoundException) {
            pi = null;
        }
        return pi;
    }

    fun getLabel(context: Context, ai: ApplicationInfo):String {
        val pm = context.getPackageManager();
        return pm.getApplicationLabel(ai).toString();
    }

    /** The holder Java callers use: `AppContext.AppContextHolder.getContext()`. */
    object AppContextHolder {
        @JvmStatic fun getContext(): Context = AppContext.getContext()
    }
}
