/*
 * Turns an AppInfoKey into an app icon Drawable for Glide. buildLoadData picks one fetcher per
 * request: ApplicationInfoFetcher when the key already carries an ApplicationInfo, ApkFileFetcher
 * when entryName is non-empty and is read as an APK file path, and otherwise InstalledAppFetcher,
 * which runs the base loadData to look up an installed package by zipPath. Every fetcher reports
 * to the Glide callback once per load, either onDataReady with the icon or onLoadFailed with the
 * caught or built exception, and all of them label the data as local. The factory only passes the
 * application context into each new loader.
 */
package app.icon.glide.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.codec2.decryptString
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.tk.pws.StringDecoder

/**
 * 加载已安装应用图标 / 某些 APK 文件应用图标
 */
class AppIconModelLoader(context: Context) : ModelLoader<AppInfoKey, Drawable> {

    /**
     * Only the application context is kept, so a loader held by Glide's registry keeps no
     * reference to a shorter-lived context passed in.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Every AppInfoKey is accepted; choosing how to load it happens in buildLoadData.
     */
    override fun handles(model: AppInfoKey): Boolean {
        return true
    }

    override fun buildLoadData(
        model: AppInfoKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable>? {
        // The key itself is the cache key through ObjectKey, so its equals and hashCode decide
        // when Glide reuses a cached icon. Branch order matters: a key with both applicationInfo
        // and a non-empty entryName goes to ApplicationInfoFetcher.
        return when {
            model.applicationInfo != null ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AppIconFetcher.ApplicationInfoFetcher(appContext, model)
                )

            model.entryName.isNotEmpty() ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AppIconFetcher.ApkFileFetcher(appContext, model)
                )

            else ->
                ModelLoader.LoadData(
                    ObjectKey(model),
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
    ) : DataFetcher<Drawable> {

        /**
         * Adds nothing of its own; it runs the base loadData, which resolves zipPath as an
         * installed package name.
         */
        class InstalledAppFetcher(context: Context, model: AppInfoKey) :
            AppIconFetcher(context, model) {}

        class ApkFileFetcher(context: Context, model: AppInfoKey) : AppIconFetcher(context, model) {
            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val apkPath: String = model.entryName
                var apkInfo: PackageInfo? = null
                val packageManager = context.packageManager
                try {
                    // getPackageArchiveInfo parses the archive without installing it and can
                    // return null for an unreadable file instead of throwing, hence both the catch
                    // and the null check below.
                    apkInfo = packageManager.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                var apkApplicationInfo: ApplicationInfo? = null
                if (apkInfo != null) {
                    apkApplicationInfo = apkInfo!!.applicationInfo
                }
                if (apkApplicationInfo == null) {
                    // The failure message ends with the APK path so the failing file can be
                    // identified.
                    callback.onLoadFailed(RuntimeException(decryptString(
                        byteArrayOf(),
                        12
                    ) + apkPath))
                    return
                }
                // An archive that is not installed has no source directories set, so both are
                // pointed at the APK; without them getApplicationIcon cannot open the file's
                // resources to read the icon.
                apkApplicationInfo.sourceDir = apkPath
                apkApplicationInfo.publicSourceDir = apkPath
                var drawable: Drawable? = null
                try {
                    drawable = packageManager.getApplicationIcon(apkApplicationInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(drawable)
            }

        }

        class ApplicationInfoFetcher(context: Context, model: AppInfoKey) :
            AppIconFetcher(context, model) {
            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val packageManager = context.packageManager
                var applicationIcon: Drawable? = null
                val applicationInfo = model.applicationInfo
                // A null applicationInfo leaves applicationIcon null and falls through to the
                // failure branch below, though buildLoadData only picks this fetcher when it is
                // non-null.
                if (applicationInfo != null) {
                    try {
                        applicationIcon = packageManager.getApplicationIcon(applicationInfo)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }
                if (applicationIcon != null) {
                    callback.onDataReady(applicationIcon)
                } else {
                    callback.onLoadFailed(RuntimeException(decryptString(
                        byteArrayOf(),
                        134
                    )))
                }
            }

        }

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            // A null or empty zipPath fails with Resources.NotFoundException before PackageManager
            // is touched.
            if (model.zipPath.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 144)))
                return
            }
            val packageManager = context.packageManager
            var applicationInfo: ApplicationInfo? = null
            try {
                // getApplicationInfo throws NameNotFoundException when no package of that name is
                // installed; that exception becomes the load failure.
                applicationInfo = packageManager.getApplicationInfo(model.zipPath, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            var applicationIcon: Drawable? = null
            try {
                applicationIcon = packageManager.getApplicationIcon(applicationInfo!!)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(applicationIcon)
        }


        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): DataSource {
            // LOCAL tells Glide the icon came from on-device data, which its disk cache strategy
            // takes into account.
            return DataSource.LOCAL
        }

        /**
         * Nothing to release or interrupt: each loadData runs to completion on the calling thread
         * and opens no streams.
         */
        override fun cleanup() {
            // no-op
        }

        override fun cancel() {
            // no-op
        }
    }

    class AppIconLoaderFactory(private val appContext: Context) :
        ModelLoaderFactory<AppInfoKey, Drawable> {
        /**
         * Each build returns a new loader that shares the same application context.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoKey, Drawable> {
            return AppIconModelLoader(appContext)
        }

        override fun teardown() {}
    }
}
