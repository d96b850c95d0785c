package app.icon.glide.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOO0000O_2
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.oOOoO0o_2
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.ooOO00o0
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.oooOOOo0_2

/**
 * 加载已安装应用图标 / 某些 APK 文件应用图标
 */
class AppIconModelLoader(context: Context) : oOOoO0o_2<AppInfoKey, Drawable> {

    private val appContext: Context = context.applicationContext

    override fun o0O0O00(model: AppInfoKey): Boolean {
        return true
    }

    override fun oOooOooO(
        model: AppInfoKey,
        width: Int,
        height: Int,
        options: oOO0000O_2
    ): oOOoO0o_2.o0O0O00<Drawable>? {
        return when {
            model.applicationInfo != null ->
                oOOoO0o_2.o0O0O00(
                    oO00o0O0.oOO0000O.o0O0O00.ooO000OO.oo000ooO_2(model),
                    AppIconFetcher.ApplicationInfoFetcher(appContext, model)
                )

            model.entryName.isNotEmpty() ->
                oOOoO0o_2.o0O0O00(
                    oO00o0O0.oOO0000O.o0O0O00.ooO000OO.oo000ooO_2(model),
                    AppIconFetcher.ApkFileFetcher(appContext, model)
                )

            else ->
                oOOoO0o_2.o0O0O00(
                    oO00o0O0.oOO0000O.o0O0O00.ooO000OO.oo000ooO_2(model),
                    AppIconFetcher.InstalledAppFetcher(appContext, model)
                )
        }
    }


    /**
     * Fetcher 作为抽象类，根据不同的model参数创建不同的Fetcher
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppInfoKey
    ) : oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2<Drawable> {

        class InstalledAppFetcher(context: Context, model: AppInfoKey) :
            AppIconFetcher(context, model) {}

        class ApkFileFetcher(context: Context, model: AppInfoKey) : AppIconFetcher(context, model) {
            override fun oo000ooO(
                priority: oO00o0O0.oOO0000O.o0O0O00.oOO0000O_2,
                callback: oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2.o0O0O00<in Drawable>
            ) {
                val apkPath: String = model.entryName
                var apkInfo: PackageInfo? = null
                val packageManager = context.packageManager
                try {
                    apkInfo = packageManager.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.oooooo0O(e)
                    return
                }
                var apkApplicationInfo: ApplicationInfo? = null
                if (apkInfo != null) {
                    apkApplicationInfo = apkInfo!!.applicationInfo
                }
                if (apkApplicationInfo == null) {
                    callback.oooooo0O(RuntimeException(decryptString(
                        byteArrayOf(),
                        12
                    ) + apkPath))
                    return
                }
                apkApplicationInfo.sourceDir = apkPath
                apkApplicationInfo.publicSourceDir = apkPath
                var drawable: Drawable? = null
                try {
                    drawable = packageManager.getApplicationIcon(apkApplicationInfo)
                } catch (e: Exception) {
                    callback.oooooo0O(e)
                    return
                }
                callback.o000000o(drawable)
            }

        }

        class ApplicationInfoFetcher(context: Context, model: AppInfoKey) :
            AppIconFetcher(context, model) {
            override fun oo000ooO(
                priority: oO00o0O0.oOO0000O.o0O0O00.oOO0000O_2,
                callback: oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2.o0O0O00<in Drawable>
            ) {
                val packageManager = context.packageManager
                var applicationIcon: Drawable? = null
                val applicationInfo = model.applicationInfo
                if (applicationInfo != null) {
                    try {
                        applicationIcon = packageManager.getApplicationIcon(applicationInfo)
                    } catch (e: Exception) {
                        callback.oooooo0O(e)
                        return
                    }
                }
                if (applicationIcon != null) {
                    callback.o000000o(applicationIcon)
                } else {
                    callback.oooooo0O(RuntimeException(decryptString(
                        byteArrayOf(),
                        134
                    )))
                }
            }

        }

        override fun oo000ooO(
            priority: oO00o0O0.oOO0000O.o0O0O00.oOO0000O_2,
            callback: oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0.oo000ooO_2.o0O0O00<in Drawable>
        ) {
            if (model.zipPath.isNullOrEmpty()) {
                callback.oooooo0O(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 144)))
                return
            }
            val packageManager = context.packageManager
            var applicationInfo: ApplicationInfo? = null
            try {
                applicationInfo = packageManager.getApplicationInfo(model.zipPath, 0)
            } catch (e: Exception) {
                callback.oooooo0O(e)
                return
            }
            var applicationIcon: Drawable? = null
            try {
                applicationIcon = packageManager.getApplicationIcon(applicationInfo!!)
            } catch (e: Exception) {
                callback.oooooo0O(e)
                return
            }
            callback.o000000o(applicationIcon)
        }


        override fun o0O0O00(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.o0O0O00 {
            return oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.o0O0O00.LOCAL
        }

        override fun oOooOooO() {
            // no-op
        }

        override fun cancel() {
            // no-op
        }
    }

    class AppIconLoaderFactory(private val appContext: Context) :
        oooOOOo0_2<AppInfoKey, Drawable> {
        override fun oooooo0O(multiFactory: ooOO00o0): oOOoO0o_2<AppInfoKey, Drawable> {
            return AppIconModelLoader(appContext)
        }

        override fun o0O0O00() {}
    }
}
