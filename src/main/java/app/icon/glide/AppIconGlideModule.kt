/*
 * Configures Glide for the app. It registers a loader that reads entries inside ZIP archives from
 * a ZipEntryKey and a loader that turns an AppInfoKey into an app icon Drawable. On older Android
 * versions it also swaps the GlideUrl network loader for an OkHttp one built on ApiClient's
 * client. An optional static delegate module receives the same applyOptions and registerComponents
 * calls, running after the local registrations, so another module can extend this setup.
 */
package app.icon.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.glide.loader.AppIconModelLoader
import app.net.client.ApiClient
import app.icon.glide.loader.AppInfoKey
import app.icon.glide.loader.ZipEntryKey
import app.icon.glide.loader.ZipModelLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

class AppIconGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Builder options change only when a delegate has been set; otherwise Glide keeps its
        // defaults.
        delegate?.applyOptions(context, builder)
    }

    /**
     * 注册 ModelLoader
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val app = context.applicationContext

        // ZIP 内部文件加载
        registry.append(
            ZipEntryKey::class.java,
            InputStream::class.java,
            ZipModelLoader.ZipModelLoaderFactory()
        )


        // App Icon
        // 关键点 在factory里传递Application Context给loader，而不是Glide对象
        registry.append(
            AppInfoKey::class.java,
            Drawable::class.java,
            AppIconModelLoader.AppIconLoaderFactory(app)
        )
        // M is API 23, so this applies on Android 6.0 and older; replace drops Glide's default
        // GlideUrl loaders so every network image request goes through the OkHttp client.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(ApiClient.getClient())
            )
        }
        delegate?.registerComponents(context, glide, registry)
    }

    companion object {
        @JvmStatic
        var delegate: AppGlideModule? = null

        /**
         * 方便调用的空方法（触发静态块初始化）
         */
        @JvmStatic
        fun initialize() {

        }
    }





}
